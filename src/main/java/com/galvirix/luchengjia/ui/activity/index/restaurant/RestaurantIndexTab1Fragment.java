/*
 * Shows a restaurant menu as a category list on the left, kept in step with a ViewPager2 of
 * per-category pages on the right, plus a cart bar with an expandable cart list. initView reads
 * the arguments, builds the pages and left list, then loads the cart. getGouwuche fetches the cart
 * and rebuilds the cart lists, badge and total, then tells every category page to reload.
 * setGouwuche posts one add or subtract and, on success, calls getGouwuche again. EventBus events
 * from other screens hide the cart list or trigger a reload, and the submit button opens order
 * confirmation with only non-expired items.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class RestaurantIndexTab1Fragment extends BaseFragment {
    /**
     * Log tag prefixed to the debug output of both cart requests and their failures.
     */
    private static String TAG = "RestaurantIndexTab1Fragment";

    /**
     * Row positions here match page indices of the pager below one to one, because both are built
     * from categoryListBean in the same order.
     */
    @BindView(R.id.rv_restaurant_index_tab1_left)
    RecyclerView rvRestaurantIndexTab1Left;
    @BindView(R.id.vp_restaurant_index_tab1_right)
    ViewPager2 vp_restaurant_index_tab1_right;

    /**
     * Raw JSON from the arguments; initView parses it once into categoryListBean.
     */
    private String categoryList;
    private String shopNo;
    /**
     * Its size sets both the number of pager pages and the number of left rows.
     */
    private List<RestaurantContentBean.DataBean.CategoryListBean> categoryListBean;
    private RestaurantContentLeftListAdapter leftListAdapter;
    /**
     * Pages in the same order as categoryListBean; getGouwuche casts every entry to
     * RestaurantIndexTab1TabFragment, so only that type may be added here.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private Context mContext;
    @BindView(R.id.rl_restaurant_index_tab1_right)
    RelativeLayout rlRestaurantIndexTab1Right;
    @BindView(R.id.cl_restaurant_index_tab12_gouwuche)
    ConstraintLayout cl_restaurant_index_tab12_gouwuche;
    @BindView(R.id.iv_restaurant_index_tab12_gouwuche)
    ImageView ivRestaurantIndexTab12Gouwuche;
    @BindView(R.id.iv_restaurant_index_tab12_gouwuche_all_count_title)
    TextView ivRestaurantIndexTab12GouwucheAllCountTitle;
    @BindView(R.id.iv_restaurant_index_tab12_gouwuche_submit)
    TextView ivRestaurantIndexTab12GouwucheSubmit;
    @BindView(R.id.rv_restaurant_index_tab12_gouwuche_list)
    RecyclerView rvRestaurantIndexTab12GouwucheList;
    private RestaurantGouwucheListAdapter gouwucheListAdapter;
    /**
     * Full cart from the last successful response; the cart adapter is built on this same list
     * object, so it is cleared and refilled in place, then the adapter is notified.
     */
    private ArrayList<RestaurantGouwucheBean.DataBean.GoodsListBean> list_gouwuche = new ArrayList<>();
    /**
     * Subset of list_gouwuche whose isIsExpire is false; submit checks it and sends it to order
     * confirmation.
     */
    private ArrayList<RestaurantGouwucheBean.DataBean.GoodsListBean> list_gouwuche_no_expire = new ArrayList<>();

    @BindView(R.id.rl_restaurant_index_tab12_gouwuche_list)
    RelativeLayout rlRestaurantIndexTab12GouwucheList;
    @BindView(R.id.view_restaurant_index_tab12_gouwuche_list)
    View view_restaurant_index_tab12_gouwuche_list;
    @BindView(R.id.tv_restaurant_index_tab12_gouwuche_all_cost)
    TextView tv_restaurant_index_tab12_gouwuche_all_cost;
    /**
     * Zero starting value used to initialise goodsCost and serviceCost further down.
     */
    private Double price_tmp = 0d;
    private String shopName = "";
    private String pid = "";
    /**
     * Holds the tapped cart item's count plus or minus one; the request itself carries only
     * goodsId and the add flag, and the resulting quantity is read back by getGouwuche.
     */
    private int currentCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_index_tab1;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered once per view creation and unregistered in onDestroyView; EventBus throws if
        // the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        mContext = getContext();
        // getArguments must be non-null, so the fragment has to be created with a bundle; only pid
        // has a default (empty), the other keys may come back null.
        categoryList = getArguments().getString("categoryList");
        shopNo = getArguments().getString("shopNo");
        shopName = getArguments().getString("shopName");
        pid = getArguments().getString("pid", "");

        // Must run before initDataLeft, which iterates categoryListBean to build the pages and
        // left list.
        categoryListBean = JsonUtil.jsonToList(categoryList, RestaurantContentBean.DataBean.CategoryListBean.class);
        initDataLeft();

        // The layout manager is set before getGouwuche because its callback attaches the adapter
        // to this list.
        rvRestaurantIndexTab12GouwucheList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mContext));

        getGouwuche();

    }

    /**
     * Sends true for the plus button and false for the minus button. On code 200 it reloads the
     * whole cart instead of editing the local list, so list, badge, total and category pages all
     * come from server data; other codes and transport failures go to RequestMsgUtil.checkCode
     * with the endpoint.
     */
    private void setGouwuche(String goodsId, int position, boolean isAddCart) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopNo", shopNo);
        map.put("goodsId", goodsId);
        // Gson writes the flag as a JSON boolean, e.g. shopNo "S1", goodsId "G9" and isAddCart
        // true become {"shopNo":"S1","goodsId":"G9","isAddCart":true} in some key order.
        map.put("isAddCart", isAddCart);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtils.d(TAG, "setGouwuche.map:" + map.toString());
        try {
            OkhttpUtil.okHttpPostJson("http://203.0.113.10:8080/mall/cart", json, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.d(TAG, "onFailure错误" + code + msg);
                    RequestMsgUtil.checkCode(mContext, code, msg, "http://203.0.113.10:8080/mall/cart");
                }

                @Override
                public void onResponse(String response, Response response2) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "setGouwuche.json:" + json);

                    BaseBeanBoolean baseBean = JsonUtils.json2Bean(json, BaseBeanBoolean.class);
                    int code = baseBean.getCode();
                    if (code == 200) {
                        getGouwuche();
                    } else {
                        RequestMsgUtil.checkCode(mContext, code, baseBean.getMsg(), "http://203.0.113.10:8080/mall/cart");
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while dispatching the request land here; they close any
            // fragment dialog and print the trace.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /**
     * Field initialisers run in textual order, and price_tmp is declared earlier, so both costs
     * start at 0.0 until submit overwrites them.
     */
    private Double goodsCost = price_tmp;
    private Double serviceCost = price_tmp;

    /**
     * Reads the cart for shopNo, passing the map to okHttpGet. Only code 200 updates the screen;
     * anything else is handed to RequestMsgUtil.checkCode.
     */
    private void getGouwuche() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopNo", shopNo);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtils.d(TAG, "getGouwuche.map:" + map.toString());
        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/mall/cart", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.d(TAG, "onFailure错误" + code + msg);
                    RequestMsgUtil.checkCode(mContext, code, msg, "http://203.0.113.10:8080/mall/cart");
                }

                @Override
                public void onResponse(String response, Response response2) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "getGouwuche.json:" + json);

                    RestaurantGouwucheBean baseBean = JsonUtils.json2Bean(json, RestaurantGouwucheBean.class);
                    int code = baseBean.getCode();
                    if (code == 200) {
                        // Both lists are emptied before refilling so repeated loads never
                        // duplicate items; if data is null they stay empty.
                        list_gouwuche.clear();
                        list_gouwuche_no_expire.clear();
                        if (baseBean.getData() != null) {
                            if (!StringUtil.isEmpty(baseBean.getData().getGoodsList())) {
                                list_gouwuche.addAll(baseBean.getData().getGoodsList());
                                // E.g. goods A (expired), B and C yield three entries in
                                // list_gouwuche and only B and C in list_gouwuche_no_expire.
                                for (int i = 0; i < list_gouwuche.size(); i++) {
                                    if (!list_gouwuche.get(i).isIsExpire()) {
                                        list_gouwuche_no_expire.add(list_gouwuche.get(i));
                                    }
                                }
                            }
                            // The adapter and its child-click listener are created only on the
                            // first response with data; later responses just notify, since the
                            // adapter already holds list_gouwuche.
                            if (gouwucheListAdapter == null) {
                                gouwucheListAdapter = new RestaurantGouwucheListAdapter(mContext, list_gouwuche);
                                rvRestaurantIndexTab12GouwucheList.setAdapter(gouwucheListAdapter);
                                gouwucheListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        switch (view.getId()) {
                                            case R.id.tv_restaurant_content_list_gouwuche_choose_add_btn:
                                                // getCount is a string parsed to int; position
                                                // indexes list_gouwuche, the adapter's data.
                                                currentCount = Integer.valueOf(list_gouwuche.get(position).getCount());
                                                currentCount++;
                                                setGouwuche(list_gouwuche.get(position).getGoodsId(), position, true);
                                                break;
                                            case R.id.tv_restaurant_content_list_gouwuche_choose_sub_btn:
                                                currentCount = Integer.valueOf(list_gouwuche.get(position).getCount());
                                                currentCount--;
                                                setGouwuche(list_gouwuche.get(position).getGoodsId(), position, false);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                            } else {
                                gouwucheListAdapter.notifyDataSetChanged();
                            }

                            // With a non-empty goodsNum the badge is built once on the cart icon
                            // and later only renumbered, and the cart bar is shown; otherwise the
                            // whole cart bar is hidden.
                            if (!StringUtil.isIntEmpty(baseBean.getData().getGoodsNum())) {
                                if (qBadgeView == null) {
                                    qBadgeView = new QBadgeView(mContext)
                                            .bindTarget(ivRestaurantIndexTab12Gouwuche)
                                            .setBadgeNumber(Integer.valueOf(baseBean.getData().getGoodsNum()))
                                            .setBadgeBackground(mContext.getDrawable(R.drawable.bg_red_circle_10))
                                            .setBadgeTextColor(ContextCompat.getColor(mContext, R.color.white))
                                            .setBadgeTextSize(10, true)
                                            .setBadgeGravity(Gravity.END | Gravity.TOP)
                                            .setGravityOffset(2, 2, true);
                                } else {
                                    qBadgeView.setBadgeNumber(Integer.valueOf(baseBean.getData().getGoodsNum()));
                                }
                                cl_restaurant_index_tab12_gouwuche.setVisibility(View.VISIBLE);
                            } else {
                                cl_restaurant_index_tab12_gouwuche.setVisibility(View.GONE);
                            }
                            // The total is shown as text; the "0" fallback matters because submit
                            // parses this text back with Double.valueOf.
                            if (!StringUtil.isEmpty(baseBean.getData().getTotalPrice())) {
                                tv_restaurant_index_tab12_gouwuche_all_cost.setText(baseBean.getData().getTotalPrice());
                            } else {
                                tv_restaurant_index_tab12_gouwuche_all_cost.setText("0");
                            }
                        } else {
                            // With null data the lists were already cleared, so notifying empties
                            // the visible cart, the badge is hidden and the total reset; if no
                            // adapter exists yet nothing on screen changes.
                            if (gouwucheListAdapter != null) {
                                gouwucheListAdapter.notifyDataSetChanged();
                                if (qBadgeView != null) {
                                    qBadgeView.hide(false);
                                }
                                tv_restaurant_index_tab12_gouwuche_all_cost.setText("0");
                            }
                        }

                        // After every code-200 load, with or without data, each category page
                        // reloads its list so the counts on the pages follow the cart.
                        for (int i = 0; i < fragmentList.size(); i++) {
                            RestaurantIndexTab1TabFragment fragment = (RestaurantIndexTab1TabFragment) fragmentList.get(i);
                            fragment.getRightList();
                        }

                    } else {
                        RequestMsgUtil.checkCode(mContext, code, baseBean.getMsg(), "http://203.0.113.10:8080/mall/cart");
                    }
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /**
     * Created lazily by the first getGouwuche response with a non-empty goodsNum; null before
     * that.
     */
    private Badge qBadgeView;

    /**
     * Builds one page per category, each given shopNo and that category's id, then wires the left
     * list and pager so either one drives the other's selection.
     */
    private void initDataLeft() {
        for (int i = 0; i < categoryListBean.size(); i++) {
            RestaurantIndexTab1TabFragment fragment = new RestaurantIndexTab1TabFragment();
            Bundle bundle = new Bundle();
            bundle.putString("shopNo", shopNo);
            bundle.putString("id", categoryListBean.get(i).getId());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // E.g. 5 categories give a limit of 4, keeping every page alive; 0 or 1 category gives 1,
        // as ViewPager2 rejects limits below 1 other than its default constant.
        vp_restaurant_index_tab1_right.setOffscreenPageLimit(fragmentList.size() > 1 ? fragmentList.size() - 1 : 1); //缓存fragment
        // Uses the child fragment manager and this fragment's lifecycle so the pages live and die
        // with this fragment.
        MainFragmentViewpager2Adapter adapter = new MainFragmentViewpager2Adapter(getChildFragmentManager(), getLifecycle(), fragmentList);
        vp_restaurant_index_tab1_right.setAdapter(adapter);

        leftListAdapter = new RestaurantContentLeftListAdapter(mContext, categoryListBean);
        rvRestaurantIndexTab1Left.setHasFixedSize(true);
        rvRestaurantIndexTab1Left.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mContext));
        rvRestaurantIndexTab1Left.setAdapter(leftListAdapter);
        leftListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap moves the pager and highlights the row; swipes reach the highlight only
                // through onPageSelected below.
                vp_restaurant_index_tab1_right.setCurrentItem(position);
                leftListAdapter.setSelection(position);
            }
        });

        //滚动右侧刷新左侧位置
        vp_restaurant_index_tab1_right.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                leftListAdapter.setSelection(position);
            }
        });
    }

    //eventbus监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Unknown keys are ignored; getKey must be non-null, since a switch on a null String
        // throws NullPointerException.
        switch (event.getKey()) {
            case "RestaurantIndex_gouwuche":
                // Another component asked to hide the cart list; only visibility changes, no
                // reload.
                rlRestaurantIndexTab12GouwucheList.setVisibility(View.GONE);
                break;
            case "RestaurantIndexTab1Fragment2_add":
                // The add, change and payment events all reload the cart from the server.
                getGouwuche();
                break;
            case "RestaurantIndexTab1Fragment2_change":
                getGouwuche();
                break;
            case "OrderPay":
                getGouwuche();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_restaurant_index_tab12_gouwuche, R.id.iv_restaurant_index_tab12_gouwuche_submit, R.id.view_restaurant_index_tab12_gouwuche_list})
    public void onViewClicked(View view) {
        // When verifyClickTime returns true the click is dropped.
        if (verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.iv_restaurant_index_tab12_gouwuche:
            case R.id.view_restaurant_index_tab12_gouwuche_list:
                // Toggles the cart list and posts show or dismiss so other subscribers can react;
                // INVISIBLE matches neither case and does nothing.
                switch (rlRestaurantIndexTab12GouwucheList.getVisibility()) {
                    case View.VISIBLE:
                        rlRestaurantIndexTab12GouwucheList.setVisibility(View.GONE);
                        EventBus.getDefault().post(new MessageEvent("RestaurantIndexTab1Fragment2_gouwuche", "dismiss"));
                        break;
                    case View.GONE:
                        rlRestaurantIndexTab12GouwucheList.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new MessageEvent("RestaurantIndexTab1Fragment2_gouwuche", "show"));
                        break;
                }
                break;
            case R.id.iv_restaurant_index_tab12_gouwuche_submit:
                // An empty cart gets the first prompt; a cart whose items are all expired gets the
                // second.
                if (StringUtil.isEmpty(list_gouwuche)) {
                    ToastUtils.show(mContext, "请选择商品");
                } else if (StringUtil.isEmpty(list_gouwuche_no_expire)) {
                    ToastUtils.show(mContext, "请重新选择商品");
                } else {
                    // Reset on each submit so repeated taps do not add onto the previous sum.
                    serviceCost = 0d;
                    Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                    intent.putExtra("shopNo", shopNo);
                    // Parsed from the displayed total, so it is the server's totalPrice or "0";
                    // text that is not a number would throw NumberFormatException here.
                    goodsCost = Double.valueOf( tv_restaurant_index_tab12_gouwuche_all_cost.getText().toString());
                    // The list holds only non-expired items, so every servicePrice is summed, e.g.
                    // 1.5 + 2.25 gives 3.75.
                    for (int i = 0; i < list_gouwuche_no_expire.size(); i++) {
                        if (!list_gouwuche_no_expire.get(i).isIsExpire()) {
                            serviceCost = serviceCost + list_gouwuche_no_expire.get(i).getServicePrice();
                        }
                    }
                    serviceCost = Double.parseDouble(StringUtil.subDot2(serviceCost.toString()));
                    intent.putExtra("goodsCost", goodsCost);
                    intent.putExtra("serviceCost", serviceCost);
                    intent.putExtra("shopName", shopName);
                    intent.putExtra("pid", pid);
                    // Only non-expired items are passed on, serialised as a JSON string extra.
                    intent.putExtra("gouwuche", JsonUtil.listToJson(list_gouwuche_no_expire));
                    startActivity(intent);
                }
                break;
        }
    }
}
