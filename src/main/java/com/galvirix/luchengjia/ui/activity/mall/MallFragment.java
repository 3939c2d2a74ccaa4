/*
 * Shows the mall tab: a banner carousel above a two-column product grid, both filled from
 * hard-coded local data. preInit wires the banner's tap and image loading, feeds it three entries,
 * and shows or hides the two function rows according to Config.MODEL_IS_SHOW. The list side plugs
 * into BaseListFragment. initRv installs a MallListAdapter on a grid, and getListData builds four
 * MallListBean items and passes them to getListDataSuccess. Tapping a banner entry opens its link
 * through an external VIEW intent.
 */
package com.galvirix.luchengjia.ui.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.stx.xhb.xbanner.XBanner;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.mall.MallListAdapter;
import com.galvirix.luchengjia.base.BaseListFragment;
import com.galvirix.luchengjia.bean.BannerDataBean;
import com.galvirix.luchengjia.bean.index.mall.MallListBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends BaseListFragment<MallListBean> {

    @BindView(R.id.cl_search_title)
    ConstraintLayout clSearchTitle;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.linearLayout)
    RelativeLayout linearLayout;
    @BindView(R.id.iv_mall_notice)
    ImageView ivMallNotice;
    @BindView(R.id.ll_mall_function1)
    LinearLayout llMallFunction1;
    @BindView(R.id.ll_mall_function2)
    LinearLayout llMallFunction2;
    @BindView(R.id.tv_mall_hot)
    TextView tvMallHot;
    @BindView(R.id.iv_mall_hot_more)
    ImageView ivMallHotMore;
    /**
     * Set from getContext() in preInit. initRv, getAdapter and both banner callbacks read it, so
     * they depend on it having been set first.
     */
    private Context mContext;
    private MallListAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void preInit() {
        mContext = getContext();
        initBanner(banner);
        getBannerData();
        // When the flag is true, both function rows are GONE and take no layout space; otherwise
        // both are shown.
        if (Config.MODEL_IS_SHOW) {
            llMallFunction1.setVisibility(View.GONE);
            llMallFunction2.setVisibility(View.GONE);
        } else {
            llMallFunction1.setVisibility(View.VISIBLE);
            llMallFunction2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each entry pairs a drawable resource id with a link; all three here are identical.
     */
    private void getBannerData() {
        List<BannerDataBean.DataBean> list = new ArrayList<>();
        list.add(new BannerDataBean.DataBean(R.mipmap.img_mall_bannertest,"https://www.baidu.com"));
        list.add(new BannerDataBean.DataBean(R.mipmap.img_mall_bannertest,"https://www.baidu.com"));
        list.add(new BannerDataBean.DataBean(R.mipmap.img_mall_bannertest,"https://www.baidu.com"));
        // Auto-play turns on only when there is more than one item; here 3 > 1, so the banner
        // scrolls by itself.
        banner.setAutoPlayAble(list.size() > 1);
        banner.setBannerData(list);
    }


    @Override
    public BaseQuickAdapter<MallListBean, BaseViewHolder> getAdapter(List<MallListBean> list) {
        // Assigns the inherited mAdapter as well as returning it, so both refer to the same
        // MallListAdapter.
        mAdapter = new MallListAdapter(mContext, list);
        return mAdapter;
    }

    private void initBanner(XBanner mBanner) {
        mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerDataBean.DataBean dataBean = (BannerDataBean.DataBean) model;
                // An entry with an empty link ignores the tap.
                if (StringUtil.isEmpty(dataBean.getLinkUrl())) {
                    return;
                }
                // startActivity throws when no installed app handles the VIEW intent. The catch
                // turns that into a toast instead of a crash.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(dataBean.getLinkUrl());
                    intent.setData(content_url);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show(mContext, "未检测到浏览器，请打开浏览器后重试！");
                    e.getMessage();
                }
            }
        });
        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerDataBean.DataBean dataBean = (BannerDataBean.DataBean) model;
                // The picture is an int resource id rather than a URL, so Glide loads a local
                // drawable. error and fallback both show icon_default_1.
                int url = dataBean.getPicUrl();
                // Using the application context ties the load to the application's lifecycle
                // instead of this fragment's.
                GlideApp.with(mContext.getApplicationContext())
                        .load(url)
                        .error(R.mipmap.icon_default_1)
                        .fallback(R.mipmap.icon_default_1)
                        .into((ImageView) view);
            }
        });
    }

    @Override
    protected void initRv() {
        // A span count of 2 places products two to a row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        // Wraps mList as it stands when initRv runs.
        mAdapter = new MallListAdapter(mContext, mList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void getListData() {
        // Starts from a fresh list on every call, so repeated loads do not stack duplicate items.
        mList = new ArrayList<>();
        mList.add(new MallListBean(R.mipmap.img_local_food_index_test1,
                "邯郸名行广府酥鱼", "邯郸市永年县", "25.00", "100", true, true));
        mList.add(new MallListBean(R.mipmap.img_local_food_index_test2,
                "邯郸特产正宗驴肉香肠", "邯郸市永年县", "46.00", "800", true, false));
        mList.add(new MallListBean(R.mipmap.img_local_food_index_test3,
                "大名五百居香肠", "邯郸市永年县", "55.00", "200", false, true));
        mList.add(new MallListBean(R.mipmap.img_local_food_index_test4,
                "邯郸特产零食礼盒", "邯郸市永年县", "15.00", "1000", false, true));
        // Hands the four items to the base class through its success path.
        getListDataSuccess(mList);
    }
}
