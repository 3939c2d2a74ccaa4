package com.galvirix.luchengjia.ui.activity.news;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;

public class NewsContentActivity extends BaseActivity {
    @Override
    protected void initView() {
        super.initView();
        setTitle("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_content;
    }
}
