/*
 * Shows the privacy-policy screen: it supplies the activity_user_privacy layout and sets a fixed
 * title, with no other logic.
 */
package com.galvirix.luchengjia.ui.activity.my;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;

/**
 * 隐私协议
 */
public class UserPrivacyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_privacy;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("隐私协议");
    }
}
