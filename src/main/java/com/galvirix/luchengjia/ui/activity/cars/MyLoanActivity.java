/*
 * Activity that reports its loan screen layout through getLayoutId and sets a fixed screen title
 * after the base initView runs.
 */
package com.galvirix.luchengjia.ui.activity.cars;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;

public class MyLoanActivity extends BaseActivity {


    @Override
    protected void initView() {
        super.initView();
        setTitle("我的贷款");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_loan;
    }




}
