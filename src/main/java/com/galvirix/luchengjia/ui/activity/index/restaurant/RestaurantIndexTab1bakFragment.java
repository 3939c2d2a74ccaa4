/*
 * Builds a restaurant menu screen: a category list on the left, one page per category in a
 * ViewPager2 on the right, and a cart bar with a badge, total price, submit button and a bottom
 * dialog that lists the cart. initView parses the category JSON from the arguments, creates the
 * pages and the left list, builds the hidden dialog, then fetches the cart. getGouwuche replaces
 * the shared cart lists from the server, refreshes the dialog adapter, badge and total, and tells
 * every page to reload its items. setGouwuche, the dialog's plus and minus buttons, and the
 * EventBus events all end by calling getGouwuche again. Submit passes the total, the summed
 * service fee and the non-expired items to OrderConfirmActivity.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.MainFragmentViewpager2Adapter;
import com.galvirix.luchengjia.adapter.index.restaurant.RestaurantContentLeftListAdapter;
import com.galvirix.luchengjia.adapter.index.restaurant.RestaurantGouwucheListAdapter;
import com.galvirix.luchengjia.base.BaseFragment;
import com.galvirix.luchengjia.bean.BaseBeanBoolean;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantContentBean;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantGouwucheBean;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.ui.activity.order.OrderConfirmActivity;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtil;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;
import com.galvirix.myutilslibrary.view.RecyclerViewNoBugLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class RestaurantIndexTab1bakFragment extends BaseFragment {
    private static String TAG = "RestaurantIndexTab1Fragment";
    @BindView(R.id.rv_restaurant_index_tab1_left)
    RecyclerView                        rvRestaurantIndexTab1Left;
    @BindView(R.id.vp_restaurant_index_tab1_right)
    ViewPager2 vp_restaurant_index_tab1_right;
    @BindView(R.id.rl_restaurant_index_tab1_right)
    RelativeLayout                      rlRestaurantIndexTab1Right;
    @BindView(R.id.cl_restaurant_index_tab12_gouwuche)
    ConstraintLayout                    cl_restaurant_index_tab12_gouwuche;
    @BindView(R.id.iv_restaurant_index_tab12_gouwuche)
    ImageView                           ivRestaurantIndexTab12Gouwuche;
    @BindView(R.id.iv_restaurant_index_tab12_gouwuche_all_count_title)
    TextView                            ivRestaurantIndexTab12GouwucheAllCountTitle;
    @BindView(R.id.tv_restaurant_index_tab12_gouwuche_all_cost)
    TextView                            tv_restaurant_index_tab12_gouwuche_all_cost;
    @BindView(R.id.iv_restaurant_index_tab12_gouwuche_submit)
    TextView                            ivRestaurantIndexTab12GouwucheSubmit;
    @BindView(R.id.rl_restaurant_index_tab1_gouwuche_list)
    RelativeLayout                      rl_restaurant_index_tab1_gouwuche_list;

    /**
     * Raw JSON array taken from the "categoryList" argument; it is parsed once into
     * categoryListBean, whose order fixes both the left rows and the pager pages.
     */
    private String             categoryList;
    private String shopNo;
    private String shopName;
    private List<RestaurantContentBean.DataBean.CategoryListBean> categoryListBean;
    private RestaurantContentLeftListAdapter                        leftListAdapter;
    private Context mContext;

    //购物车
    private RestaurantGouwucheListAdapter gouwucheListAdapter;
    /**
     * Not bound by BindView because it lives in the dialog layout; it is assigned only inside
     * showDialog, so it is null until showDialog has run once.
     */
    private RecyclerView rv_restaurant_index_tab12_gouwuche_list;
    /**
     * Holds the whole cart from the last successful fetch, expired items included. The same
     * instance is handed to the dialog adapter, so clearing and refilling it and then notifying
     * the adapter is all a refresh needs.
     */
    private ArrayList<RestaurantGouwucheBean.DataBean.GoodsListBean> list_gouwuche = new ArrayList<>();
    /**
     * Subset of list_gouwuche whose isIsExpire() is false. It is rebuilt on every fetch and is
     * what submit sums for the service fee and sends on.
     */
    private ArrayList<RestaurantGouwucheBean.DataBean.GoodsListBean> list_gouwuche_no_expire = new ArrayList<>();//没有失效的

    /**
     * A null builder means the dialog has not been created yet; showDialog uses this to build the
     * dialog only once.
     */
    private AlertDialog.Builder builderLocation;
    private AlertDialog alertDialog;

    /**
     * Starting value of 0.0 that goodsCost and serviceCost copy; both are overwritten on each
     * submit.
     */
    private Double   price_tmp = 0.0;
    /**
     * Pages for the right pager, one per category. getGouwuche casts every entry to
     * RestaurantIndexTab1TabFragment, which holds because initDataLeft adds only that type.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Created on the first response with a goods count; after that only its number is changed or
     * it is hidden.
     */
    private Badge qBadgeView;
    private Double goodsCost = price_tmp;
    private Double serviceCost = price_tmp;
    private int currentCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_index_tab1;
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);
        mContext = getContext();
        // The fragment must be created with an arguments Bundle; if getArguments() returned null,
        // this line would throw a NullPointerException.
        categoryList = getArguments().getString("categoryList");
        shopNo = getArguments().getString("shopNo");
        shopName = getArguments().getString("shopName");

        categoryListBean = JsonUtil.jsonToList(categoryList, RestaurantContentBean.DataBean.CategoryListBean.class);
        initDataLeft();
        // Must run before the next line: showDialog(false) is what inflates the dialog and assigns
        // rv_restaurant_index_tab12_gouwuche_list, which would otherwise still be null there. With
        // false, the dialog is built but not shown.
        showDialog(false);
        rv_restaurant_index_tab12_gouwuche_list.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mContext));

        //加载购物车
        getGouwuche();
    }



    //设置购物车
    private void setGouwuche(String id,final int pos,boolean isAddCart) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shopNo", shopNo);
        map.put("goodsId", id);
        map.put("isAddCart", isAddCart);
        String strEntity = new Gson().toJson(map);
        LogUtils.d(TAG, "setGouwuche.map:" + map.toString());
        final String url = "http://203.0.113.10:8080/mall/cart";
        try {
            OkhttpUtil.okHttpPostJson(url, strEntity, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String e) {
                    LogUtils.d(TAG, "onFailure错误" + code + e);
                    // Transport failures and non-200 codes both go to RequestMsgUtil.checkCode,
                    // with the request URL, for user feedback.
                    RequestMsgUtil.checkCode(mContext, code, e, url);
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "setGouwuche.json:" + json);
                    BaseBeanBoolean baseBean = JsonUtils.json2Bean(json, BaseBeanBoolean.class);
                    int code = baseBean.getCode();
                    if (code == 200) {
                        LogUtils.d(TAG, "修改购物车成功");
                        getGouwuche();
                    } else {
                        RequestMsgUtil.checkCode(mContext, code, baseBean.getMsg(), url);
                    }
                }
            });
        } catch (Exception e) {
            // This catch covers only exceptions thrown while issuing the call; errors inside the
            // callbacks never reach it.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    //获取购物车
    private void getGouwuche() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shopNo", shopNo);
        String strEntity = new Gson().toJson(map);
        LogUtils.d(TAG, "getGouwuche.map:" + map.toString());
        final String url = "http://203.0.113.10:8080/mall/cart";
        try {
            OkhttpUtil.okHttpGet(url, map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String e) {
                    LogUtils.d(TAG, "onFailure错误" + code + e);
                    RequestMsgUtil.checkCode(mContext, code, e, url);
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "getGouwuche.json:" + json);
                    RestaurantGouwucheBean bean = JsonUtils.json2Bean(json, RestaurantGouwucheBean.class);
                    final int code = bean.getCode();
                    if (code == 200) {
                        // Both lists are cleared before any check on data, so a 200 response with
                        // null data leaves the cart empty in memory and, through the shared list,
                        // in the dialog.
                        list_gouwuche.clear();
                        list_gouwuche_no_expire.clear();
                        if(bean.getData()!=null){
                            if (!StringUtil.isEmpty(bean.getData().getGoodsList())){
                                list_gouwuche.addAll(bean.getData().getGoodsList());
                                //筛选失效的商品
                                for (int i = 0; i<list_gouwuche.size(); i++){
                                    if (!list_gouwuche.get(i).isIsExpire()){
                                        list_gouwuche_no_expire.add(list_gouwuche.get(i));
                                    }
                                }
                            }

                            // The adapter is made on the first response that has data; later
                            // responses only notify it, since it already holds list_gouwuche.
                            if (gouwucheListAdapter == null) {
                                gouwucheListAdapter = new RestaurantGouwucheListAdapter(mContext, list_gouwuche);
                                rv_restaurant_index_tab12_gouwuche_list.setAdapter(gouwucheListAdapter);
                                gouwucheListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        switch (view.getId()) {
                                            case R.id.tv_restaurant_content_list_gouwuche_choose_add_btn:
                                                // currentCount is the tapped item's count plus or
                                                // minus one. The server change itself goes through
                                                // setGouwuche, and the refetch that follows supplies
                                                // the real count.
                                                currentCount = Integer.valueOf(list_gouwuche.get(position).getCount());
                                                currentCount++;

                                                setGouwuche(list_gouwuche.get(position).getGoodsId(),position,true);
                                                break;
                                            case R.id.tv_restaurant_content_list_gouwuche_choose_sub_btn:
                                                currentCount = Integer.valueOf(list_gouwuche.get(position).getCount());
                                                currentCount--;
                                                setGouwuche(list_gouwuche.get(position).getGoodsId(),position,false);
                                                break;
                                        }
                                    }
                                });
                            } else {
                                gouwucheListAdapter.notifyDataSetChanged();
                            }
                            // A goods count that is not empty shows the cart bar and the badge
                            // with that number; an empty one hides the whole bar.
                            if (!StringUtil.isIntEmpty(bean.getData().getGoodsNum())){
                                if (qBadgeView == null) {
                                    qBadgeView = new QBadgeView(mContext)
                                            .bindTarget(ivRestaurantIndexTab12Gouwuche)
                                            .setBadgeNumber(Integer.valueOf(bean.getData().getGoodsNum()))
                                            .setBadgeBackground(mContext.getDrawable(R.drawable.bg_red_circle_10))
                                            .setBadgeTextColor(ContextCompat.getColor(mContext, R.color.white))
                                            .setBadgeTextSize(10, true)
                                            .setBadgeGravity(Gravity.END | Gravity.TOP)
                                            .setGravityOffset(2, 2, true);
                                } else {
                                    qBadgeView.setBadgeNumber(Integer.valueOf(bean.getData().getGoodsNum()));
                                }
                                cl_restaurant_index_tab12_gouwuche.setVisibility(View.VISIBLE);
                            }else {
                                cl_restaurant_index_tab12_gouwuche.setVisibility(View.GONE);
                            }
                            // The total text changes only when the server sends a non-empty price,
                            // so an empty price leaves the previous text showing.
                            if(!StringUtil.isEmpty(bean.getData().getTotalPrice())){
                                tv_restaurant_index_tab12_gouwuche_all_cost.setText(bean.getData().getTotalPrice());
                            }
                        }else{
                            // With null data and an existing adapter, the already cleared list is
                            // redrawn, the badge is hidden and the total becomes "0". Bar
                            // visibility is left as it was in this branch.
                            if(gouwucheListAdapter!=null){
                                gouwucheListAdapter.notifyDataSetChanged();
                                LogUtils.d("test","执行了设置0");
                                if (qBadgeView != null) {
                                    qBadgeView.hide(false);
                                    LogUtils.d("test","qBadgeView.getBadgeNumber="+qBadgeView.getBadgeNumber());
                                }
                                tv_restaurant_index_tab12_gouwuche_all_cost.setText("0");
                            }
                        }


                        //刷新右侧列表
                        for (int i = 0; i<fragmentList.size(); i++){
                            RestaurantIndexTab1TabFragment item = (RestaurantIndexTab1TabFragment) fragmentList.get(i);
                            item.getRightList();
                        }
                    } else {
                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), url);
                    }
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }


    private void initDataLeft() {
        // One right-hand page is created per category, in the same order as the left list.
        // Position i in the pager matches position i on the left. A recreated view keeps the pages
        // made before (its pager gets them back from its saved state), so only missing ones are made.
        for (int i = fragmentList.size(); i<categoryListBean.size(); i++){
            RestaurantIndexTab1TabFragment fragment = new RestaurantIndexTab1TabFragment();
            Bundle bundle = new Bundle();
            bundle.putString("shopNo",shopNo);
            bundle.putString("id",categoryListBean.get(i).getId());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // ViewPager2 accepts only limits of at least 1 (or its default constant), so size-1 is
        // used only when it is at least 1. Example: 5 categories give a limit of 4, which keeps
        // every page alive; 1 category would give 0, so 1 is used.
        vp_restaurant_index_tab1_right.setOffscreenPageLimit(fragmentList.size()>1?fragmentList.size()-1:1);
        MainFragmentViewpager2Adapter adapter = new MainFragmentViewpager2Adapter(getChildFragmentManager(),getLifecycle(),fragmentList);
        vp_restaurant_index_tab1_right.setAdapter(adapter);


        leftListAdapter = new RestaurantContentLeftListAdapter(mContext, categoryListBean);
        rvRestaurantIndexTab1Left.setHasFixedSize(true);
        rvRestaurantIndexTab1Left.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mContext));
        rvRestaurantIndexTab1Left.setAdapter(leftListAdapter);
        // A tap on the left moves the pager and highlights the row. The page callback below also
        // highlights on swipes, so both sides stay on the same index.
        leftListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                vp_restaurant_index_tab1_right.setCurrentItem(position);
                leftListAdapter.setSelection(position);
            }
        });
        vp_restaurant_index_tab1_right.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                leftListAdapter.setSelection(position);
            }
        });
    }


    /**
     * Delivered on the main thread because the handler touches views through getGouwuche. Each of
     * the three keys leads to the same cart refetch; any other key, including the dialog's own
     * show and dismiss events, is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getKey()) {
            case "RestaurantIndexTab1Fragment2_add":
                LogUtils.d(TAG, "触发了RestaurantIndexTab1Fragment2_add");
                getGouwuche();
                break;
            case "RestaurantIndexTab1Fragment2_change":
                LogUtils.d(TAG, "触发了RestaurantIndexTab1Fragment2_change");
                getGouwuche();
                break;
            case "OrderPay":
                LogUtils.d(TAG, "触发了OrderPay");
                getGouwuche();
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_restaurant_index_tab12_gouwuche, R.id.iv_restaurant_index_tab12_gouwuche_submit})
    public void onViewClicked(View view) {
        // When verifyClickTime() returns true the click is dropped, before either button is
        // handled.
        if (verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_restaurant_index_tab12_gouwuche:
                // Toggles only between VISIBLE and GONE; an INVISIBLE list matches no case and is
                // left as is. The dialog is shown after the toggle whatever the new state is.
                int visibility = rl_restaurant_index_tab1_gouwuche_list.getVisibility();
                switch (visibility) {
                    case View.VISIBLE:
                        rl_restaurant_index_tab1_gouwuche_list.setVisibility(View.GONE);
                        break;
                    case View.GONE:
                        rl_restaurant_index_tab1_gouwuche_list.setVisibility(View.VISIBLE);
                        break;
                }
                showDialog(true);
                break;
            case R.id.iv_restaurant_index_tab12_gouwuche_submit:
                // Submitting is refused while the cart is empty.
                if (StringUtil.isEmpty(list_gouwuche)) {
                    ToastUtils.show(mContext, "请选择商品");
                } else {
                    // Reset before summing so that repeated submits do not add onto the previous
                    // fee.
                    serviceCost = 0.0;
                    Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                    intent.putExtra("shopNo",shopNo);
                    // The goods cost is read back from the displayed total, so that text must be a
                    // number; Double.valueOf throws NumberFormatException otherwise.
                    goodsCost = Double.valueOf(tv_restaurant_index_tab12_gouwuche_all_cost.getText().toString());
                    //计算服务费总和
                    for (int i = 0; i<list_gouwuche_no_expire.size(); i++){
                        if (!list_gouwuche_no_expire.get(i).isIsExpire()){
                            serviceCost +=list_gouwuche_no_expire.get(i).getServicePrice();
                        }
                    }
                    // The summed double is turned into text, passed through StringUtil.subDot2 and
                    // parsed back, so the value sent on is whatever that text holds.
                    serviceCost = Double.parseDouble(StringUtil.subDot2(serviceCost.toString()));
                    intent.putExtra("goodsCost",goodsCost);
                    intent.putExtra("serviceCost",serviceCost);
                    intent.putExtra("shopName",shopName);
                    // Only non-expired items are sent, as a JSON array, so expired cart entries
                    // never reach order confirmation.
                    intent.putExtra("gouwuche", JsonUtil.listToJson(list_gouwuche_no_expire));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The dialog and its cart RecyclerView are created only once. After that, each call reapplies
     * the window settings and shows it when show is true.
     */
    private void showDialog(boolean show) {
        if (builderLocation == null) {
            builderLocation = new AlertDialog.Builder(mContext, R.style.dialog_no_background
            );
            View dialogView = View.inflate(mContext, R.layout.dialog_gouwuche1, null);
            // The only place the cart RecyclerView field is assigned; initView relies on this
            // having happened before it sets the layout manager.
            rv_restaurant_index_tab12_gouwuche_list = dialogView.findViewById(R.id.rv_restaurant_index_tab12_gouwuche_list);
            builderLocation.setView(dialogView);
            alertDialog = builderLocation.create();
            // Showing and dismissing the dialog are broadcast over EventBus with the key
            // "RestaurantIndexTab1Fragment2_gouwuche" and the value "show" or "dismiss", for any
            // subscriber to react to.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    EventBus.getDefault().post(new MessageEvent("RestaurantIndexTab1Fragment2_gouwuche", "show"));
                }
            });
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    EventBus.getDefault().post(new MessageEvent("RestaurantIndexTab1Fragment2_gouwuche", "dismiss"));
                }
            });

            // The first call from initView passes false, so window settings are applied only once
            // the dialog is actually shown.
            if (show) {
                Window window = alertDialog.getWindow();
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//去除键盘弹起
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                // Offsets the bottom-anchored, full-width window by the cart bar's measured
                // height, so the dialog sits above the bar instead of covering it.
                lp.y = cl_restaurant_index_tab12_gouwuche.getMeasuredHeight();
                window.setAttributes(lp);
                alertDialog.show();
            }
        } else {
            // Every later call reapplies the window settings, even when show is false, so lp.y
            // follows the cart bar's current measured height.
            Window window = alertDialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//去除键盘弹起
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            lp.y = cl_restaurant_index_tab12_gouwuche.getMeasuredHeight();
            window.setAttributes(lp);
            if (show) {
                alertDialog.show();
            }
        }
    }

}
