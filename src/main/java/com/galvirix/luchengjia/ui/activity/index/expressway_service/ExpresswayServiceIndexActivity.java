/*
 * Shows one expressway service area, with a header image and title taken from the launching
 * Intent, a five-column grid of top-level shop categories, a row of sort tags and a paged
 * two-column shop list. preInit builds the sort tags from two parallel string arrays and attaches
 * the tag, search-box and editor listeners before it calls getClassA. Tag clicks and searches
 * update list_sort and input_search and then call refreshData, and getShopList sends both as query
 * parameters together with the base class's page and pageSize. Tapping a category calls getClassB,
 * which loads its subcategories and opens a list screen chosen by the parent id. Tapping a shop
 * opens its restaurant page, or the login screen when Config.Login_TOKEN is empty.
 */
package com.galvirix.luchengjia.ui.activity.index.expressway_service;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.classAdapter.ExpresswayServiceIndexClassAAdapter;
import com.galvirix.luchengjia.adapter.index.ExpresswayService.ExpresswayServiceIndexListAdapter;
import com.galvirix.luchengjia.adapter.index.ExpresswayService.ExpresswayServiceIndexSubSelectAdapter;
import com.galvirix.luchengjia.base.BaseListActivity;
import com.galvirix.luchengjia.bean.classbean.BaseClassBean;
import com.galvirix.luchengjia.bean.index.ExpresswayService.ExpresswayServiceIndexListBean;
import com.galvirix.luchengjia.bean.index.ExpresswayService.ExpresswayServiceIndexSelectListBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel.HotelIndexActivity;
import com.galvirix.luchengjia.ui.activity.index.restaurant.RestaurantIndexActivity;
import com.galvirix.luchengjia.ui.activity.index.restaurant.RestaurantListActivity;
import com.galvirix.luchengjia.ui.activity.login.LoginActivity;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class ExpresswayServiceIndexActivity extends BaseListActivity<ExpresswayServiceIndexListBean.DataBean.RecordsBean> {
    private static final String TAG = "ExpresswayServiceIndexActivity";

    @BindView(R.id.linearLayout)
    RelativeLayout linearLayout;
    @BindView(R.id.iv_expressway_service_pic)
    ImageView iv_expressway_service_pic;

    @BindView(R.id.cl_search_title)
    ConstraintLayout clSearchTitle;
    @BindView(R.id.iv_expressway_service_search_icon)
    ImageView ivExpresswayServiceSearchIcon;
    @BindView(R.id.et_title_search)
    EditText etTitleSearch;
    @BindView(R.id.tv_expressway_service_search)
    TextView tvExpresswayServiceSearch;

    @BindView(R.id.ll_expressway_service_index_function_meishi)
    LinearLayout llExpresswayServiceIndexFunctionMeishi;
    @BindView(R.id.ll_expressway_service_index_function_kafei)
    LinearLayout llExpresswayServiceIndexFunctionKafei;
    @BindView(R.id.ll_expressway_service_index_function_qixiu)
    LinearLayout llExpresswayServiceIndexFunctionQixiu;
    @BindView(R.id.ll_expressway_service_index_function_chaoshi)
    LinearLayout llExpresswayServiceIndexFunctionChaoshi;
    @BindView(R.id.ll_expressway_service_index_function_zhusu)
    LinearLayout llExpresswayServiceIndexFunctionZhusu;
    @BindView(R.id.ll_expressway_service_index_function_yule)
    LinearLayout llExpresswayServiceIndexFunctionYule;
    @BindView(R.id.ll_expressway_service_index_function_xiyu)
    LinearLayout llExpresswayServiceIndexFunctionXiyu;
    @BindView(R.id.ll_expressway_service_index_function_wangka)
    LinearLayout llExpresswayServiceIndexFunctionWangka;
    @BindView(R.id.ll_expressway_service_index_function_gengduo)
    LinearLayout llExpresswayServiceIndexFunctionGengduo;
    @BindView(R.id.ll_expressway_service_index_function_techan)
    LinearLayout llExpresswayServiceIndexFunctionTechan;

    @BindView(R.id.rv_expressway_service_index_list_class_a)
    RecyclerView rv_expressway_service_index_list_class_a;

    /**
     * Built only after getClassA gets a response with code 200, so it is null until then.
     */
    private ExpresswayServiceIndexClassAAdapter expresswayServiceIndexClassAAdapter;
    private ExpresswayServiceIndexListAdapter expresswayServiceIndexListAdapter;
    @BindView(R.id.rv_expressway_service_index_list_shaixuan)
    RecyclerView rvExpresswayServiceIndexListShaixuan;


    private Context mContext;
    /**
     * Holds the Intent that started this screen, read once in preInit for the service area id,
     * name and picture.
     */
    private Intent getIntent;
    /**
     * Reused for every navigation Intent this screen starts: category lists, hotel, login and
     * restaurant.
     */
    private Intent intent;
    /**
     * Service area id from the launching Intent; sent with every shop-list request and passed on
     * to the category list screen.
     */
    private String input_serviceAreaId;
    private String serviceName;
    private String servicePic;
    /**
     * Tag ids of the currently selected sort tags, in tag order; rebuilt after every tag change
     * and sent as sortType.
     */
    private List<String> list_sort;
    /**
     * Current search keyword; getShopList adds it as the keyword parameter only when it is not
     * empty.
     */
    private String input_search;

    private List<String> list_tag_str;
    private List<String> list_tag_id;
    /**
     * Tag beans built from list_tag_str and list_tag_id; the same list is shared with the tag
     * adapter, so changing a bean's select flag and then calling notifyDataSetChanged redraws that
     * tag.
     */
    private ArrayList<ExpresswayServiceIndexSelectListBean> list_tag = new ArrayList<>();
    private ExpresswayServiceIndexSubSelectAdapter expresswayServiceIndexSelectAdapter;
    /**
     * Counts the selected tags while a click is handled; it is zeroed on a refused click and at
     * the start of getShopList.
     */
    private int tmp_sel = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expressway_service_index;
    }

    @Override
    protected void preInit() {
        mContext = this;
        setStatusBar();
        getIntent = getIntent();
        list_sort = new ArrayList<>();
        input_serviceAreaId = getIntent.getStringExtra("serviceAreaId");
        serviceName = getIntent.getStringExtra("serviceName");
        servicePic = getIntent.getStringExtra("servicePic");
        // Glide shows icon_default_1 if servicePic fails to load (error) or is null (fallback).
        GlideApp.with(mContext.getApplicationContext())
                .load(servicePic)
                .error(R.mipmap.icon_default_1)
                .fallback(R.mipmap.icon_default_1)
                .into(iv_expressway_service_pic);
        setTitle(serviceName);

        // The names array and the id array are read by the same index, so the id array must have
        // at least as many entries as the names array.
        list_tag_str = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sort_shop_list)));
        list_tag_id = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sort_shop_list_id)));
        for (int i = 0; i < list_tag_str.size(); i++) {
            ExpresswayServiceIndexSelectListBean bean = new ExpresswayServiceIndexSelectListBean(list_tag_str.get(i), list_tag_id.get(i), false);
            list_tag.add(bean);
        }
        // The first tag starts selected, so list_sort begins with exactly its id; this needs a
        // non-empty sort_shop_list array.
        list_tag.get(0).setSelect(true);
        for (int i = 0; i < list_tag.size(); i++) {
            if (list_tag.get(i).isSelect()) {
                list_sort.add(list_tag.get(i).getTagId());
            }
        }
        expresswayServiceIndexSelectAdapter = new ExpresswayServiceIndexSubSelectAdapter(mContext, list_tag);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvExpresswayServiceIndexListShaixuan.setLayoutManager(manager);
        rvExpresswayServiceIndexListShaixuan.setAdapter(expresswayServiceIndexSelectAdapter);
        expresswayServiceIndexSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking a tag that is already selected deselects it only if another tag stays
                // selected. With tags A, B and C and only A selected, tapping A counts 1, shows a
                // toast asking for at least one tag, and returns with no refresh. With A and B
                // selected, tapping A counts 2, clears A, and list_sort becomes [idB].
                if (list_tag.get(position).isSelect()) {
                    // at least one sort tag has to stay selected
                    for (int j = 0; j < list_tag.size(); j++) {
                        if (list_tag.get(j).isSelect()) {
                            tmp_sel++;
                        }
                    }
                    if (tmp_sel <= 1) {
                        tmp_sel = 0;
                        ToastUtils.show(mContext, "请至少选择一项");
                        return;
                    } else {
                        list_tag.get(position).setSelect(false);
                    }
                } else {
                    list_tag.get(position).setSelect(true);
                }
                // list_sort is rebuilt from scratch in tag order, so the order of the ids never
                // depends on the order of the clicks.
                list_sort.clear();
                for (int j = 0; j < list_tag.size(); j++) {
                    if (list_tag.get(j).isSelect()) {
                        list_sort.add(list_tag.get(j).getTagId());
                    }
                }
                adapter.notifyDataSetChanged();
                refreshData();
            }
        });


        etTitleSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only reacts when the box becomes blank: it clears input_search and refreshes, so
                // erasing the keyword returns the unfiltered list. Typed text is applied only by
                // the search key or the search button.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    input_search = s.toString().trim();
                    refreshData();
                }
            }
        });
        etTitleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // trimAll is used here while the text watcher uses trim, so the keyword sent
                    // is whatever StringUtil.trimAll leaves.
                    input_search = StringUtil.trimAll(etTitleSearch.getText().toString());
                    if (!StringUtil.isEmpty(input_search)) {
                        refreshData();
                    } else {
                        ToastUtils.show(mContext, "请输入要搜索的内容");
                    }
                }
                // Returning false leaves the IME action unconsumed, so the default editor handling
                // still runs after the search.
                return false;
            }
        });

        getClassA();
    }

    /**
     * Loads the top-level categories with no query parameters and fills the category grid; a
     * loading dialog covers the request and is dismissed on success, failure or a thrown
     * exception.
     */
    public void getClassA() {

        showFragmentDialog("");
        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/mall/category/list", new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    dismissFragmentDialog();
                    String json = response.toString();
                    LogUtils.d(TAG, "getClassA.json" + json);
                    BaseClassBean bean = JsonUtils.json2Bean(json, BaseClassBean.class);
                    int code = bean.getCode();
                    // On code 200 a new adapter is built from bean.getData() each time; any other
                    // code goes to RequestMsgUtil.checkCode with the server message.
                    if (code == 200) {
                        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
                        manager.setOrientation(GridLayoutManager.VERTICAL);
                        expresswayServiceIndexClassAAdapter = new ExpresswayServiceIndexClassAAdapter(mContext, bean.getData());
                        rv_expressway_service_index_list_class_a.setAdapter(expresswayServiceIndexClassAAdapter);
                        rv_expressway_service_index_list_class_a.setLayoutManager(manager);
                        expresswayServiceIndexClassAAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Passes the tapped category's id and name from the captured
                                // response bean, so positions in the grid match indexes into
                                // bean.getData().
                                getClassB(bean.getData().get(position).getId(), bean.getData().get(position).getName());
                            }
                        });
                    } else {
                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /**
     * Requests the child categories of pid from the same category endpoint, then chooses the next
     * screen by pid once the response comes back.
     */
    public void getClassB(final String pid, final String name) {
        showFragmentDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("pid", "" + pid);
        LogUtils.d(TAG, "getClassB.map=" + map.toString());
        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/mall/category/list", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage, "http://203.0.113.10:8080/mall/category/list");
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    dismissFragmentDialog();
                    String json = response.toString();
                    LogUtils.d(TAG, "getClassB.json" + json);
                    BaseClassBean bean = JsonUtils.json2Bean(json, BaseClassBean.class);
                    int code = bean.getCode();
                    if (code == 200) {

                        // pid "1" and "2" both open RestaurantListActivity with the subcategory
                        // bean, the parent id, the name and the service area id; pid "4" opens
                        // HotelIndexActivity with no extras.
                        switch (pid) {
                            case "1":
                            case "2":
                                intent = new Intent(mContext, RestaurantListActivity.class);
                                intent.putExtra("classB", bean);
                                intent.putExtra("pid", pid);
                                intent.putExtra("name", name);
                                intent.putExtra("serviceAreaId", input_serviceAreaId);
                                startActivity(intent);
                                break;
                            case "4":
                                intent = new Intent(mContext, HotelIndexActivity.class);
                                startActivity(intent);
                                break;
                            default:

                                break;
                        }


                    } else {
                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), "http://203.0.113.10:8080/mall/category/list");
                    }
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    @Override
    protected void initRv() {
        // The shop list uses a two-column grid filled from the base class's mList.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mAdapter = new ExpresswayServiceIndexListAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty login token sends the user to LoginActivity instead of opening the
                // shop.
                if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                    ToastUtils.show(mContext, "请先登录！");
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, RestaurantIndexActivity.class);
                    // The shop's pcid is passed under the key "pid", together with its name and
                    // shop number, to RestaurantIndexActivity.
                    intent.putExtra("pid", mList.get(position).getPcid());
                    intent.putExtra("shopName", mList.get(position).getName());
                    intent.putExtra("shopNo", mList.get(position).getShopNo());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void getListData() {
        getShopList();
    }

    @Override
    public BaseQuickAdapter<ExpresswayServiceIndexListBean.DataBean.RecordsBean, BaseViewHolder> getAdapter(List<ExpresswayServiceIndexListBean.DataBean.RecordsBean> list) {
        expresswayServiceIndexListAdapter = new ExpresswayServiceIndexListAdapter(mContext, list);
        return expresswayServiceIndexListAdapter;
    }


    /**
     * Builds one page request from the current service area, page, pageSize, selected sort ids and
     * optional keyword, and hands the result to getListDataSuccess or getListDataError. No loading
     * dialog is shown; the base class's success and error handlers report the outcome.
     */
    private void getShopList() {
        // Zeroing here means the next tag click counts selections from 0.
        tmp_sel = 0;
        Map<String, String> map = new HashMap<>();
        map.put("serviceAreaId", input_serviceAreaId);
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + pageSize);
        // All selected sort ids are joined into one sortType value by StringUtil.listToStr.
        map.put("sortType", StringUtil.listToStr(list_sort));
        if (!StringUtil.isEmpty(input_search)) {
            map.put("keyword", "" + input_search);
        }

        LogUtils.d(TAG, "getShopList.map:" + map.toString());
        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/mall/serviceArea/shop", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                    getListDataError(code, errorMessage);
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, "http://203.0.113.10:8080/mall/serviceArea/shop");
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "getShopList.json:" + json);
                    ExpresswayServiceIndexListBean bean = JsonUtils.json2Bean(json, ExpresswayServiceIndexListBean.class);
                    int code = bean.getCode();
                    if (code == 200) {
                        // Only the records of the current page are passed on; paging state stays
                        // with the base class.
                        List<ExpresswayServiceIndexListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                        getListDataSuccess(records);
                    } else {
                        getListDataError(code, bean.getMsg());
                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), "http://203.0.113.10:8080/mall/serviceArea/shop");
                    }

                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_expressway_service_index_function_meishi, R.id.ll_expressway_service_index_function_chaoshi,
            R.id.ll_expressway_service_index_function_gengduo,
            R.id.ll_expressway_service_index_function_zhusu, R.id.ll_expressway_service_index_function_yule,
            R.id.ll_expressway_service_index_function_xiyu, R.id.ll_expressway_service_index_function_techan,
            R.id.ll_expressway_service_index_function_wangka, R.id.ll_expressway_service_index_function_kafei,
            R.id.ll_expressway_service_index_function_qixiu, R.id.tv_expressway_service_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_expressway_service_index_function_meishi: //美食
                break;
            case R.id.ll_expressway_service_index_function_kafei: //咖啡
                break;
            case R.id.ll_expressway_service_index_function_qixiu: //汽修
                break;
            case R.id.ll_expressway_service_index_function_chaoshi: //超市
                break;
            case R.id.ll_expressway_service_index_function_zhusu: //住宿
                break;
            case R.id.ll_expressway_service_index_function_yule: //娱乐
                break;
            case R.id.ll_expressway_service_index_function_xiyu: //洗浴
                break;
            case R.id.ll_expressway_service_index_function_wangka: //网卡
                break;
            case R.id.ll_expressway_service_index_function_gengduo: //更多
                break;
            case R.id.ll_expressway_service_index_function_techan: //特产
                break;
            // Applies the same rules as the keyboard search action: it refreshes only with a
            // non-empty trimmed keyword and otherwise shows a toast asking for input.
            case R.id.tv_expressway_service_search: //搜索
                input_search = StringUtil.trimAll(etTitleSearch.getText().toString());
                if (!StringUtil.isEmpty(input_search)) {
                    refreshData();
                } else {
                    ToastUtils.show(mContext, "请输入要搜索的内容");
                }
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests by the two endpoint strings, which OkhttpUtil is given here as
        // tags, so the category and shop requests for this screen are cancelled when it is
        // destroyed.
        OkhttpUtil.cancelTag("http://203.0.113.10:8080/mall/category/list");
        OkhttpUtil.cancelTag("http://203.0.113.10:8080/mall/serviceArea/shop");
    }

}
