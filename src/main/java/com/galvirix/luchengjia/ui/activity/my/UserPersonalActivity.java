/*
 * Shows the user-agreement screen: it supplies the activity_user_personal layout and sets a fixed
 * title, with no other logic.
 */
package com.galvirix.luchengjia.ui.activity.my;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;

/**
 * 用户协议
 */
public class UserPersonalActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_personal;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("用户协议");
    }
}
