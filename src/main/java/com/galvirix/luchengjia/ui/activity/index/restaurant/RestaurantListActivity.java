/*
 * Shows a titled screen of restaurant categories as swipeable pages. initView reads the launching
 * intent's category bean, parent id, title and service-area id, then initTabData builds one tab,
 * one name and one RestaurantListTabFragment per category, after prepending a fixed extra entry.
 * The ViewPager and TabLayout are linked in both directions, so swiping and tapping stay in step.
 * A small popup built from the same names lets the user jump to a page. A search button opens
 * RestaurantSearchActivity with the same service-area and parent ids.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.MainFragmentAdapter;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.classbean.BaseClassBean;
import com.galvirix.myutilslibrary.adapter.SpinnerChooseAdapter;
import com.galvirix.myutilslibrary.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RestaurantListActivity extends BaseActivity {
    private static final String TAG = "RestaurantListActivity" ;
    @BindView(R.id.rl_restaurant_list_search)//引入id按钮事件
    RelativeLayout rlRestaurantListSearch;
    @BindView(R.id.rl_restaurant_list_selected)//引入id按钮事件
    RelativeLayout rlRestaurantListSelected;
    @BindView(R.id.view_restaurant_list_tabs)
    View viewRestaurantListTabs;
    @BindView(R.id.tl_restaurant_list_tabs)
    TabLayout tlRestaurantListTabs;
    @BindView(R.id.vp_restaurant_list_content)
    ViewPager vpRestaurantListContent;


    /**
     * Filled in initTabData in the same order as the tabs and list_name, so index i in any of them
     * refers to page i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private Context mContext;
    private Intent getintent,intent;
    //一级分类ID
    private String  pid;
    private BaseClassBean classBean;
    //title name
    private String  name;
    //服务商id
    private String  serviceAreaId;
    @Override
    protected void initView() {
        super.initView();
        // Kept so the popup and the search intent can use the activity as their context from
        // inside click handlers.
        mContext=this;
        getintent = getIntent();
        // If the "classB" extra is absent this stays null, and initTabData then creates no tabs or
        // pages but still attaches an empty adapter.
        classBean = (BaseClassBean) getintent.getSerializableExtra("classB");
        pid = getintent.getStringExtra("pid");
        name=getintent.getStringExtra("name");
        serviceAreaId=getintent.getStringExtra("serviceAreaId");
        setTitle(name);
        initTabData();
    }
    /**
     * Tab titles in page order, passed to the popup so that a row's position is also the page
     * index.
     */
    private ArrayList<String> list_name = new ArrayList<>();

    private void initTabData() {
        if (classBean != null) {
            // Inserts into the bean's own list at index 0, so this entry becomes the first tab and
            // page. Each call on the same bean adds it once more.
            classBean.getData().add(0,new BaseClassBean.DataBean("","精选"));//静态添加一个精选
            for (int i = 0; i < classBean.getData().size(); i++) {

                TabLayout.Tab tab = tlRestaurantListTabs.newTab();
                tab.setText(classBean.getData().get(i).getName());
                tlRestaurantListTabs.addTab(tab);
                list_name.add(classBean.getData().get(i).getName());

                RestaurantListTabFragment fragment = new RestaurantListTabFragment();
                Bundle bundle = new Bundle();
                bundle.putString("serviceAreaId", serviceAreaId );//服务商id
                // Concatenating with an empty string turns the id into text whatever its type. A
                // null id becomes the text "null".
                bundle.putString("id", classBean.getData().get(i).getId() + "");
                bundle.putString("pid", pid);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
        }
        // Keeps every other page alive instead of recreating it on swipe. With 5 fragments the
        // limit is 4, so all 5 stay created. With 0 or 1 fragment it is 1.
        vpRestaurantListContent.setOffscreenPageLimit(fragmentList.size() > 1 ? fragmentList.size() - 1 : 1);
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpRestaurantListContent.setAdapter(adapter);
        // Swiping the pager moves the tab indicator. The listener below covers the other
        // direction.
        vpRestaurantListContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlRestaurantListTabs));
        tlRestaurantListTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//选项卡选中的时候
                // A tab's position equals its page index because tabs and fragments were added in
                // one loop.
                int tabsPosition = tab.getPosition();
                vpRestaurantListContent.setCurrentItem(tabsPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_restaurant_list;
    }
    /**
     * All three bound clicks come here through the generated binding, which debounces them.
     */
    @OnClick({R.id.back, R.id.rl_restaurant_list_selected,R.id.rl_restaurant_list_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_restaurant_list_selected://点击显示精选小菜单
                // Anchors the jump menu under the button and fills it with the tab names.
                showPopupWindowNoChange(mContext, rlRestaurantListSelected, list_name);
                break;
            case R.id.rl_restaurant_list_search://点击跳转到搜索界面
                // Starts the search screen with the same service-area and parent ids as this list.
                Intent intent=new Intent(mContext, RestaurantSearchActivity.class);
                intent.putExtra("serviceAreaId",serviceAreaId);
                intent.putExtra("pid",pid);
                startActivity(intent);
                break;
        }
    }
    /**
     * Replaced each time the popup is shown.
     */
    private SpinnerChooseAdapter spinnerChooseSelectAdapter;

    /**
     * 显示下拉框
     *
     * @param context        上下文
     * @param v              下拉框依附的控件
     * @param code_list_data 下拉列表内容
     */
    public void showPopupWindowNoChange(final Context context, final RelativeLayout v, final ArrayList<String> code_list_data) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(R.layout.spinner_choosepop, null);
        //内容，高度和宽度
        final PopupWindow mpopupWindow = new PopupWindow(contentView, mContext.getResources().getDimensionPixelSize(R.dimen.dp_33)  , ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup has a fixed width from a dimension resource and wraps its height. The true
        // constructor argument makes it focusable.
        mpopupWindow.setTouchable(true);
        mpopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_map_radius5_yinying));
        // Shown before its list is filled, and the RecyclerView gets its manager and adapter
        // afterwards.
        mpopupWindow.showAsDropDown(v);
        //布局内容加载
        RecyclerView rvChoose = (RecyclerView) contentView.findViewById(R.id.rv_choose_pop);
        //设置布局管理器
        rvChoose.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context));
        //点击条目切换到对应页面
        SpinnerChooseAdapter.MyItemClickListener myItemClickListener = new SpinnerChooseAdapter.MyItemClickListener() {
            @Override
            public void onClick(View myview) {
                // Unboxes the row's tag as an Integer. A tag that is not an Integer throws
                // ClassCastException here.
                int position = (int) myview.getTag();
                // Closes the menu before switching pages. The TabLayout follows through the
                // page-change listener.
                mpopupWindow.dismiss();
               vpRestaurantListContent.setCurrentItem(position);
            }
        };
        //给adapter传递数据
        spinnerChooseSelectAdapter = new SpinnerChooseAdapter(context, myItemClickListener, code_list_data);
        //adapter加载到布局
        rvChoose.setAdapter(spinnerChooseSelectAdapter);
    }

}
