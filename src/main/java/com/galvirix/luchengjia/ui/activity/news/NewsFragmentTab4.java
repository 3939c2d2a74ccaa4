/*
 * Fragment whose only content is the fragment_news_tab4 layout, returned to BaseFragment by
 * getLayoutId.
 */
package com.galvirix.luchengjia.ui.activity.news;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseFragment;

/**
 * 直播
 */
public class NewsFragmentTab4 extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_tab4;
    }
}
