/*
 * Screen that shows a fixed layout and sets its title after the base class's initView.
 */
package com.galvirix.luchengjia.ui.activity.index.city.government;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;

/**
 * 政务大厅（暂无内容）
 */
public class GovernmentActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_government;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("政务大厅");
    }
}
