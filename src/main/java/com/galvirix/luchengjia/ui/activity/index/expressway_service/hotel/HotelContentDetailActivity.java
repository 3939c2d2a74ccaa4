/*
 * Shows a hotel detail screen with a three-column grid of five review filters and a two-tab
 * section, a TabLayout over a ViewPager of two fragments. initView builds the filter grid, whose
 * clicks update the selection and open OrderSearchActivity, and then calls initTabData to build
 * the tabs. Tabs and pager are wired in both directions: a page swipe selects the matching tab,
 * and a tab selection moves the pager. The click handler for the content block and the top review
 * text is attached by the view binding but does nothing for either id.
 */
package com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.MainFragmentAdapter;
import com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel.HotelContentDetailAppraiseSubSelectAdapter;
import com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel.HotelContentListAdapter;
import com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel.HotelContentSubSelectAdapter;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.index.ExpresswayService.hotel.HotelContentDetailAppraiseSelectListBean;
import com.galvirix.luchengjia.bean.index.ExpresswayService.hotel.HotelContentSubSelectListBean;
import com.galvirix.luchengjia.ui.activity.order.OrderSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class HotelContentDetailActivity extends BaseActivity {
    private final static String TAG = "HotelContentDetailActivity";
    private Context mContext;

    @BindView(R.id.iv_expressway_service_pic)
    View ivExpresswayServicePic;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.ll_hotel_content_detial_content)
    LinearLayout llHotelContentDetialContent;
    @BindView(R.id.rv_hotel_content_detail_appraise)
    RecyclerView rvHotelContentDetailAppraise;
    @BindView(R.id.tv_hotel_content_top_appraise)
    TextView tvHotelContentTopAppraise;
    @BindView(R.id.iv_hotel_content_top_appraise_more)
    ImageView ivHotelContentTopAppraiseMore;
    @BindView(R.id.ll_hotel_content_detail_appraise)
    LinearLayout llHotelContentDetailAppraise;
    @BindView(R.id.ll_hotel_content_detail_appraise_all)
    LinearLayout llHotelContentDetailAppraiseAll;
    @BindView(R.id.ab_restaurant_context_title)
    AppBarLayout abRestaurantContextTitle;
    @BindView(R.id.tl_hotel_content_detail_tabs)
    TabLayout tlHotelContentDetailTabs;
    @BindView(R.id.vp_hotel_content_detail_tabs)
    ViewPager vpHotelContentDetailTabs;


    private Intent intent;

    private ArrayList<HotelContentSubSelectListBean> list_tag = new ArrayList<>();
    private ArrayList<String> list_tag_id;
    private ArrayList<String> list_tag_str;

    private List<String> list_sort = new ArrayList<>();

    private HotelContentSubSelectAdapter selectAdapter;


    private int tmp_sel = 0;

    private HotelContentListAdapter adapter;

    List<Fragment> fragmentList = new ArrayList<>();
    private HotelDetailTab1Fragment fragment1;
    private HotelDetailTab2Fragment fragment2;

    @Override
    protected void initView() {
        // mContext is assigned before any adapter or Intent below is built from it.
        this.mContext = this;

        setTitle("酒店详情");
        // The same five filter entries as the full review list screen, laid out three per row,
        // which gives a row of three over a row of two.
        ArrayList<HotelContentDetailAppraiseSelectListBean> list_appraise = new ArrayList<>();
        list_appraise.add(new HotelContentDetailAppraiseSelectListBean("最新", "1", "80", true));
        list_appraise.add(new HotelContentDetailAppraiseSelectListBean("好评", "2", "5", false));
        list_appraise.add(new HotelContentDetailAppraiseSelectListBean("有图", "3", "4", false));
        list_appraise.add(new HotelContentDetailAppraiseSelectListBean("回头客", "4", "6", false));
        list_appraise.add(new HotelContentDetailAppraiseSelectListBean("差评", "5", "7", false));
        HotelContentDetailAppraiseSubSelectAdapter adapter_appraise = new HotelContentDetailAppraiseSubSelectAdapter(mContext, list_appraise);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);

        rvHotelContentDetailAppraise.setLayoutManager(manager);
        rvHotelContentDetailAppraise.setAdapter(adapter_appraise);

        // Inside the callback, the parameter named adapter shadows the activity's adapter field.
        // notifyDataSetChanged therefore goes to the adapter that raised the click, which is
        // adapter_appraise.
        adapter_appraise.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter_appraise.setSelected(list_appraise.get(position).getTag());
                adapter.notifyDataSetChanged();

                // Each click stores a new Intent in the intent field and starts
                // OrderSearchActivity. The chosen filter is not put on the Intent.
                intent = new Intent(mContext, OrderSearchActivity.class);
                startActivity(intent);
            }
        });

        // The tabs and pager are built last, after the filter grid.
        this.initTabData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_content_detail;
    }

    /**
     * Both ids reach this handler through the click listeners the view binding attaches. Each case
     * only breaks, so neither click has any effect.
     */
    @OnClick({R.id.ll_hotel_content_detial_content, R.id.tv_hotel_content_top_appraise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hotel_content_detial_content:
                break;
            case R.id.tv_hotel_content_top_appraise:
                break;
            default:
                break;
        }
    }

    private void initTabData() {
        // The loop creates one tab per name, so the tab count and the fragment count below both
        // come to two, and their positions line up by index.
        String[] tabName = new String[]{"酒店设施", "酒店政策"};
        for (int i = 0; i < tabName.length; i++) {
            TabLayout.Tab tab1 = tlHotelContentDetailTabs.newTab();
            // setCustomView inflates tab_hotel_detail_item for this tab, which is why tab_text can
            // be found on the custom view right afterwards.
            tab1.setCustomView(R.layout.tab_hotel_detail_item);
            // Adding the first tab to an empty TabLayout selects it. The selection listener is
            // added only at the end, so it never sees this initial selection.
            tlHotelContentDetailTabs.addTab(tab1);
            TextView tv1 = (TextView) tab1.getCustomView().findViewById(R.id.tab_text);
            tv1.setText(tabName[i]);
            // Both branches set the same color and a size of 15 in sp, the unit setTextSize(float)
            // takes. Only the first tab is also made bold, and the selection listener below does
            // not restyle tabs, so the bold text stays on the first tab.
            if (i == 0) {
                ((TextView) (tab1.getCustomView().findViewById(R.id.tab_text)))
                        .setTextColor(getColor(R.color.color_text1));
                ((TextView) (tab1.getCustomView().findViewById(R.id.tab_text)))
                        .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) (tab1.getCustomView().findViewById(R.id.tab_text)))
                        .setTextSize(15);
            } else {
                ((TextView) (tab1.getCustomView().findViewById(R.id.tab_text)))
                        .setTextColor(getColor(R.color.color_text1));
                ((TextView) (tab1.getCustomView().findViewById(R.id.tab_text)))
                        .setTextSize(15);
            }

        }
        fragment1 = new HotelDetailTab1Fragment();
        fragment2 = new HotelDetailTab2Fragment();
        //添加Fragment
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        // With two fragments this evaluates to 2 - 1 = 1, which keeps the one page beside the
        // visible one alive, so both pages stay alive. A list of 0 or 1 fragments still gets the
        // minimum of 1.
        vpHotelContentDetailTabs.setOffscreenPageLimit(fragmentList.size() > 1 ? fragmentList.size() - 1 : 1);
        // This local adapter shadows the activity's HotelContentListAdapter field of the same
        // name.
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpHotelContentDetailTabs.setAdapter(adapter);
        // Forwards pager swipes to the TabLayout so the tab selection follows the page. The empty
        // braces only create an anonymous subclass and add no behavior.
        vpHotelContentDetailTabs.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlHotelContentDetailTabs) {
        });

        // This is the other direction: selecting a tab moves the pager to the same index, which
        // relies on tab and fragment positions matching. When a swipe selects a tab through the
        // listener above, this call sets the pager to the page it is already on.
        tlHotelContentDetailTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                vpHotelContentDetailTabs.setCurrentItem(position);
            }

            // Unselecting and reselecting a tab need no action.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }
}
