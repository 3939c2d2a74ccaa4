/*
 * Screen that only shows the activity_no_data layout under an empty title and adds nothing else to
 * BaseActivity.
 */
package com.galvirix.luchengjia.ui.activity;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;

public class NoDataActivity extends BaseActivity {

    @Override
    protected void initView() {
        super.initView();
        setTitle("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_data;
    }

}
