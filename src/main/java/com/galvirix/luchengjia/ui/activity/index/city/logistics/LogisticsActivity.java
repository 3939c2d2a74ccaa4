/*
 * Screen that shows a fixed layout and sets its title once the base initView has run.
 */
package com.galvirix.luchengjia.ui.activity.index.city.logistics;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;

/**
 * 物流（暂无内容）
 */
public class LogisticsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("物流");
    }
}
