/*
 * Fragment whose only content is the fragment_news_tab3 layout, returned to BaseFragment by
 * getLayoutId.
 */
package com.galvirix.luchengjia.ui.activity.news;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseFragment;

/**
 * 二手车
 */
public class NewsFragmentTab3 extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_tab3;
    }
}
