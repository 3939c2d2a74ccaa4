/*
 * A two-column grid of city listings, with a row of function tiles above it and a horizontal strip
 * of filter tags. preInit creates four filter tags and wires their adapter; tapping a tag flips
 * its selected flag and redraws the strip. initRv creates the grid adapter, and getAdapter later
 * hands that adapter back to the base list class. getListData builds four fixed listing beans in
 * memory and passes them to getListDataSuccess. Tile taps arrive through onViewClicked, which
 * opens one of four activities and does nothing for the other ids it is bound to.
 */
package com.galvirix.luchengjia.ui.activity.index;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.MutiSubSelectAdapter;
import com.galvirix.luchengjia.adapter.index.IndexTab2ListAdapter;
import com.galvirix.luchengjia.base.BaseListFragment;
import com.galvirix.luchengjia.bean.index.city.IndexTab2ListBean;
import com.galvirix.luchengjia.bean.index.city.IndexTab2SelectListBean;
import com.galvirix.luchengjia.ui.activity.index.city.cityService.CityServiceActivity;
import com.galvirix.luchengjia.ui.activity.index.city.forum.CityForumIndexActivity;
import com.galvirix.luchengjia.ui.activity.index.city.government.GovernmentActivity;
import com.galvirix.luchengjia.ui.activity.index.city.logistics.LogisticsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市
 */
public class IndexFragmentTab2 extends BaseListFragment<IndexTab2ListBean> {
    private static final String TAG = "IndexFragment";
    private Context mContext;
    /**
     * Shares list_tag with the item click handler, so flipping a bean's flag and then calling
     * notifyDataSetChanged is enough to redraw the strip.
     */
    private MutiSubSelectAdapter mutiSubSelectAdapter;//筛选
    private ArrayList<IndexTab2SelectListBean> list_tag = new ArrayList<>();//筛选标签
    private List<IndexTab2ListBean> list = new ArrayList<>();//数据集合

    /**
     * Shared by every navigation branch in onViewClicked; each branch overwrites it before calling
     * startActivity.
     */
    private Intent intent;
    @BindView(R.id.ll_tab2_index_function_chaoshi)
    LinearLayout llTab2IndexFunctionChaoshi;
    @BindView(R.id.ll_tab2_index_function_nongmao)
    LinearLayout llTab2IndexFunctionNongmao;
    @BindView(R.id.ll_tab2_index_function_xianhua)
    LinearLayout llTab2IndexFunctionXianhua;
    @BindView(R.id.ll_tab2_index_function_jiadian)
    LinearLayout llTab2IndexFunctionJiadian;
    @BindView(R.id.ll_tab2_index_function_xiyu)
    LinearLayout llTab2IndexFunctionXiyu;
    @BindView(R.id.ll_tab2_index_function_jiaofei)
    LinearLayout llTab2IndexFunctionJiaofei;
    @BindView(R.id.ll_tab2_index_function_luntan)
    LinearLayout llTab2IndexFunctionLuntan;
    @BindView(R.id.ll_tab2_index_function_wuliu)
    LinearLayout llTab2IndexFunctionWuliu;
    @BindView(R.id.ll_tab2_index_function_chuxing)
    LinearLayout llTab2IndexFunctionChuxing;
    @BindView(R.id.ll_tab2_index_function_fangwu)
    LinearLayout llTab2IndexFunctionFangwu;
    @BindView(R.id.rv_tab2_index_list_shaixuan)
    RecyclerView rvTab2IndexListShaixuan;

    @Override
    protected void initView() {
        super.initView();
        mContext = getContext();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_tab2;
    }

    @Override
    protected void preInit() {
        // Assigned here as well as in initView because the adapter and layout manager below use it
        // straight away.
        mContext = getContext();
        //配置筛选的标签
        list_tag.add(new IndexTab2SelectListBean("点评最高", true));
        list_tag.add(new IndexTab2SelectListBean("销量最高", true));
        list_tag.add(new IndexTab2SelectListBean("补贴优惠", false));
        list_tag.add(new IndexTab2SelectListBean("价格最优", false));

        //配置适配器
        mutiSubSelectAdapter = new MutiSubSelectAdapter(mContext, list_tag);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // This dereferences the ButterKnife-bound field, so the view binding must already have run
        // when preInit is called.
        rvTab2IndexListShaixuan.setLayoutManager(manager);
        rvTab2IndexListShaixuan.setAdapter(mutiSubSelectAdapter);
        mutiSubSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles in place: position 0 starts true, one tap makes it false, and a second
                // tap makes it true again. No other entry is touched, so several tags can be
                // selected at once.
                if (list_tag.get(position).isSelect()) {
                    list_tag.get(position).setSelect(false);
                } else {
                    list_tag.get(position).setSelect(true);
                }
                // Redraws the whole strip rather than only the tapped item.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initRv() {
        // Two spans per row, so the four sample entries lay out as two rows of two.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mAdapter = new IndexTab2ListAdapter(mContext, list);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public BaseQuickAdapter<IndexTab2ListBean, BaseViewHolder> getAdapter(
            List<IndexTab2ListBean> list) {
        // Ignores its argument and returns the adapter built in initRv, so it yields null if
        // called before initRv has run.
        return mAdapter;
    }

    @Override
    public void getListData() {//获取集合数据
        List<String> tags1 = new ArrayList<>();
        tags1.add("服务很好");
        tags1.add("小哥很热情");
        List<String> tags2 = new ArrayList<>();
        tags2.add("水平很好");
        tags2.add("小哥很热情");
        List<String> tags3 = new ArrayList<>();
        tags3.add("卫生很干净");
        tags3.add("小哥很热情");
        List<String> tags4 = new ArrayList<>();
        tags4.add("牛牛牛");
        tags4.add("小哥很热情");
        // mList, mAdapter and recyclerView are inherited from BaseListFragment; a fresh list is
        // created on every call, so each load starts from four entries.
        mList = new ArrayList<>();

        // Each bean gets a name string, a decimal string, an integer, a mipmap resource id and one
        // of the tag lists above; the first entry, for example, gets "4.7", 500, img_test1 and
        // tags1.
        mList.add(new IndexTab2ListBean("阳光超市", "4.7", 500, R.mipmap.img_test1, tags1));
        mList.add(new IndexTab2ListBean("老三厂菜市场", "3.2", 2000, R.mipmap.img_test2, tags2));
        mList.add(new IndexTab2ListBean("广泰市场", "4.4", 1000, R.mipmap.img_test3, tags3));
        mList.add(new IndexTab2ListBean("美食林", "4.1", 500, R.mipmap.img_test4, tags4));
        getListDataSuccess(mList);
    }

    @OnClick({R.id.ll_tab2_index_function_chaoshi, R.id.ll_tab2_index_function_nongmao, R.id.ll_tab2_index_function_xianhua, R.id.ll_tab2_index_function_jiadian, R.id.ll_tab2_index_function_xiyu, R.id.ll_tab2_index_function_jiaofei, R.id.ll_tab2_index_function_luntan, R.id.ll_tab2_index_function_wuliu, R.id.ll_tab2_index_function_chuxing, R.id.ll_tab2_index_function_fangwu, R.id.rv_tab2_index_list_shaixuan})
    public void onViewClicked(View view) {
        // Only four of the eleven bound ids have a case here; clicks on the other six tiles and on
        // the filter strip view fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.ll_tab2_index_function_chaoshi://政务大厅
                intent = new Intent(mContext, GovernmentActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_tab2_index_function_jiaofei://便民服务
                intent = new Intent(mContext, CityServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_tab2_index_function_luntan://城市论坛
                intent = new Intent(mContext, CityForumIndexActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_tab2_index_function_wuliu://物流
                intent = new Intent(mContext, LogisticsActivity.class);
                startActivity(intent);
                break;
        }
    }




}
