/*
 * Fragment that reports its layout resource through the getLayoutId hook of BaseFragment, and
 * whose onDestroyView only calls up to the base class.
 */
package com.galvirix.luchengjia.ui.activity.cars;

import android.content.Context;
import android.content.Intent;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.city.forum.CityForumIndexListAdapter;
import com.galvirix.luchengjia.base.BaseFragment;
import com.galvirix.luchengjia.bean.index.city.Forum.ForumIndexListBean;

public class MyCarsTab2Fragment extends BaseFragment {


    private static final String TAG = "MyCarsTab2Fragment";
    private Context mContext;
    private Intent intent;

    private ForumIndexListBean bean;
    private CityForumIndexListAdapter adapter;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mycars_tab2;
    }


}
