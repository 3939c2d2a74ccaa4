package com.galvirix.luchengjia.ui.activity.my.notice;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;

public class NoticeActivity extends BaseActivity {
    @Override
    protected void initView() {
        super.initView();
        setTitle("消息");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }
}
