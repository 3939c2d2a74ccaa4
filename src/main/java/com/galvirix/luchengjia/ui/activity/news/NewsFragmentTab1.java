package com.galvirix.luchengjia.ui.activity.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.news.NewsTab1Adapter;
import com.galvirix.luchengjia.base.BaseListFragment;
import com.galvirix.luchengjia.bean.index.news.NewsFragmentTab1ListBean;

import java.util.ArrayList;
import java.util.List;

public class NewsFragmentTab1 extends BaseListFragment<NewsFragmentTab1ListBean> {

    private static final String TAG = "NewsFragmentTab1";

    @BindView(R.id.iv_news_tab1)
    ImageView ivNewsTab1;
    @BindView(R.id.iv_news_tab2)
    ImageView ivNewsTab2;
    private Context mContext;
    private NewsTab1Adapter adapter;
    private Intent intent;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_tab1;
    }

    @Override
    protected void preInit() {
        mContext = getContext();
    }

    @Override
    public BaseQuickAdapter<NewsFragmentTab1ListBean, BaseViewHolder> getAdapter(List<NewsFragmentTab1ListBean> mList) {
        adapter = new NewsTab1Adapter(mContext, mList);
        return adapter;
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NewsContentActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void getListData() {
        mList = new ArrayList<>();
        mList.add(new NewsFragmentTab1ListBean(R.mipmap.img_rooming_service_list1, "蔚来首款旅行车型—ET5旅行版正式上市", "来源：新车资讯"));
        mList.add(new NewsFragmentTab1ListBean(R.mipmap.img_rooming_service_list2, "保时捷全新Hypercar概念车，纯电跑车，蝴蝶门，\n保时捷新LOGO...", "来源：新车资讯"));

        getListDataSuccess(mList);
    }



    @OnClick({R.id.iv_news_tab1, R.id.iv_news_tab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_news_tab1:
            case R.id.iv_news_tab2:
                startActivity(new Intent(mContext, NewsContentActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
