/*
 * Shows the vehicle-owner verification screen: it supplies the activity_authentication_cars layout
 * and sets a fixed title, with no logic of its own.
 */
package com.galvirix.luchengjia.ui.activity.my.authentication;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;

/**
 * 车主认证（暂无内容）
 */
public class AuthenticationCarsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_cars;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("车主认证");
    }
}
