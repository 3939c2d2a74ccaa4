/*
 * Runs a two-tab keyword search, with shops on tab 0 and goods on tab 1, and keeps a locally
 * stored keyword history shown as wrapping chips. A keyword comes from the IME search action, the
 * search text button or a history chip. It is saved through setSearchInfo and then pushed by
 * setSearch only to the fragment of the current tab. Switching tabs pushes the last keyword to the
 * newly selected fragment. initView must run before any handler fires, because it builds the
 * history list and adapter and calls initTabData, which creates the fragments every handler
 * dereferences.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.MainFragmentAdapter;
import com.galvirix.luchengjia.adapter.index.restaurant.RestaurantSearchHistoryAdapter;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.BaseBean;
import com.galvirix.luchengjia.bean.SearchHistoryBean;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.utils.DialogUtils;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * desc 店铺搜索
 */
public class RestaurantSearchActivity extends BaseActivity {

    private static final String TAG="RestaurantSearchActivity";
    private Context mContext;

    @BindView(R.id.tv_search_search)
    TextView tvSearchSearch;
    @BindView(R.id.ll_restaurant_search_history)
    LinearLayout llRestaurantSearchHistory;
    @BindView(R.id.iv_restaurant_search_icon)
    ImageView ivRestaurantSearchIcon;
    @BindView(R.id.tv_restaurant_search_clear)
    TextView tvRestaurantSearchClear;
    @BindView(R.id.ll_restaurant_search_clear)
    LinearLayout llRestaurantSearchClear;
    @BindView(R.id.rv_restaurant_search_history)
    RecyclerView rvRestaurantSearchHistory;
    @BindView(R.id.tl_restaurant_search_tabs)
    TabLayout tlRestaurantSearchTabs;
    @BindView(R.id.vp_restaurant_search_content)
    ViewPager vpRestaurantSearchContent;
    @BindView(R.id.et_title_search)
    EditText etSearch;

    /**
     * Last submitted or cleared keyword, shared by all handlers and re-sent to a fragment when its
     * tab is selected.
     */
    private String input_search;
    private RestaurantSearchHistoryAdapter searchHistroyAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private RestaurantSearchListShopTabFragment fragment1;
    private RestaurantSearchListGoodsTabFragment fragment2;
    /**
     * Only 0 and 1 occur, matching the two tabs added in initTabData; it is updated solely in
     * onTabSelected.
     */
    private int currentPosition=0;                                                 //检索tab栏当前位置
    private String serviceAreaId;
    private String pcid,ccid;
    /**
     * The same list object is handed to the adapter and later only mutated in place with remove,
     * clear and addAll, never reassigned.
     */
    private List<String> searchinfoList=null;                                         //搜索历史关键词

    @Override
    protected int getLayoutId() {
        return R.layout.activity_restaurant_search;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle();
        // The pid extra is kept as pcid and id as ccid; all three must be read before initTabData
        // copies them into the fragment arguments.
        serviceAreaId=getIntent().getStringExtra("serviceAreaId");
        pcid=getIntent().getStringExtra("pid");
        ccid=getIntent().getStringExtra("id");
        mContext = this;
        searchinfoList = new ArrayList<>();
        // Seeds the chips from the stored history; setSearchInfo reloads from the same source
        // after each save.
        searchinfoList.addAll(sHelper.getSearchInfo());
        LogUtils.d(TAG,"searchinfoList="+searchinfoList.toString());
        searchHistroyAdapter = new RestaurantSearchHistoryAdapter(mContext, searchinfoList);
        //设置flow布局
        FlexboxLayoutManager flexboxLayoutManager=new FlexboxLayoutManager(this,  FlexDirection.ROW, FlexWrap.WRAP){
            // Returning false stops the chip list from scrolling vertically on its own, so all
            // chips wrap onto successive rows.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvRestaurantSearchHistory.setLayoutManager(flexboxLayoutManager);
        rvRestaurantSearchHistory.setAdapter(searchHistroyAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
               // Acts only when the trimmed text is empty, so clearing the box sends an empty
               // keyword to both fragments regardless of tab; non-empty typing does nothing until
               // a search is submitted.
               if(StringUtil.isEmpty(s.toString().trim())){
                   input_search =s.toString().trim();
                   fragment1.setSearch(input_search);
                   fragment2.setSearch(input_search);
               }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a query; returning false leaves the event
                // unconsumed for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    input_search=StringUtil.trimAll(etSearch.getText().toString());
                    if(!StringUtil.isEmpty(input_search)){
                        //存储到本地
                        setSearchInfo(input_search);
                        // Only the visible tab's fragment gets the keyword; the other one receives
                        // it later through onTabSelected.
                        switch (currentPosition) {
                            case 0:
                                fragment1.setSearch(input_search);
                                break;
                            case 1:
                                fragment2.setSearch(input_search);
                                break;
                        }
                    }else {
                        ToastUtils.show(mContext, "请输入要搜索的内容");
                    }
                }
                return false;
            }
        });
        searchHistroyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //请求搜索结果
                input_search= searchinfoList.get(position);
                etSearch.setText(input_search);
                // Re-saving an existing chip goes through the duplicate check in setSearchInfo, so
                // it is not appended again.
                setSearchInfo(input_search);
                switch (currentPosition) {
                    case 0:
                        fragment1.setSearch(input_search);
                        break;
                    case 1:
                        fragment2.setSearch(input_search);
                        break;
                }
            }
        });

        searchHistroyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_search_history_delete:
                        // Removal is applied to memory first and then the whole remaining list is
                        // written back as one string. The list shows the newest first and storage
                        // keeps the oldest first, so a reversed copy is written.
                        searchinfoList.remove(position);
                        // A copy is reversed so that the displayed list keeps its order; reversing
                        // searchinfoList itself would flip the chips on screen.
                        List<String> stored = new ArrayList<>(searchinfoList);
                        Collections.reverse(stored);
                        sHelper.setSelectInfo(StringUtil.listToStr(stored));
                        searchHistroyAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });

        // fragment1 and fragment2 stay null until this runs, so it must finish before the user can
        // trigger any search handler.
        initTabData();;
    }
    /**
     * 封装：存储关键字到本地
     */
    public void setSearchInfo(String str){
        // keywords is the raw comma-joined string, while getSearchInfo returns the parsed list
        // used for the duplicate check.
        String keywords=sHelper.getSelectInfo();
        // A keyword already in history leaves storage and the chip list unchanged.
        if(!StringUtil.checkSearchRepeatInfo(sHelper.getSearchInfo(),str)){
            // For example, a stored "a,b" plus "c" gives "a,b,c"; an empty store gives just "c",
            // with no leading comma.
            String newKeywords=keywords+","+str;
            if("".equals(keywords)){
                newKeywords=str;
            }
            // A null or blank keyword is never written, although the list is still reloaded below.
            if(!(str==null) && !"".equals(str.trim())){
                sHelper.setSelectInfo(newKeywords);
            }
            // Reloading from sHelper rather than appending locally keeps the chip order identical
            // to what getSearchInfo derives from storage.
            searchinfoList.clear();
            searchinfoList.addAll(sHelper.getSearchInfo());
            searchHistroyAdapter.notifyDataSetChanged();

        }
    }


    /**
     * 获取搜索历史
     */
    private void getSearchHistory() {
        // Sends a GET with serviceAreaId and the pcid category; the progress dialog is dismissed
        // on failure, on both response branches and on a synchronous exception.
        showFragmentDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("serviceAreaId",serviceAreaId);
        map.put("categoryId",pcid);
        LogUtils.d(TAG,"getSearchHistory.map:"+map.toString());
        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/common/search-his", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int errCode,final  String msg) {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "onFailure错误" + errCode + msg);
                    RequestMsgUtil.checkCode(mContext, errCode, msg, "http://203.0.113.10:8080/common/search-his");
                }
                @Override
                public void onResponse(String codetype,Response response) throws IOException {
                    final String json =  codetype.toString();
                    LogUtils.d(TAG, "getSearchHistory.json:" + json);
                    // Non-200 codes are passed with the server message to RequestMsgUtil.checkCode
                    // for handling.
                    SearchHistoryBean centerBean = JsonUtils.json2Bean(json, SearchHistoryBean.class);
                    int code = centerBean.getCode();
                    if (code == 200) {
                        searchinfoList.clear();
                        if(centerBean.getData()!=null){
                            searchHistroyAdapter.notifyDataSetChanged();
                        }
                        dismissFragmentDialog();
                    } else {
                        dismissFragmentDialog();
                        RequestMsgUtil.checkCode(mContext, code, centerBean.getMsg(), "http://203.0.113.10:8080/common/search-his");
                    }
                }});
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /**
     * 初始化TabLayout的数据
     */
    private void initTabData() {
        //设置TabLayout的标签
        TabLayout.Tab tab = tlRestaurantSearchTabs.newTab();
        TabLayout.Tab tab2 = tlRestaurantSearchTabs.newTab();
        tab.setText("店铺");
        tlRestaurantSearchTabs.addTab(tab);
        tab2.setText("商品");
        tlRestaurantSearchTabs.addTab(tab2);
        /**
         * 设置数据
         */
        Bundle bundle=new Bundle();
        bundle.putString("id",ccid);
        bundle.putString("pid",pcid);
        bundle.putString("serviceAreaId",serviceAreaId);
        fragment1 = new RestaurantSearchListShopTabFragment();
        fragment1.setArguments(bundle);
        fragment2 = new RestaurantSearchListGoodsTabFragment();
        fragment2.setArguments(bundle);

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);

        //设置缓存策略，页面切换时不会重新绘制
        vpRestaurantSearchContent.setOffscreenPageLimit(fragmentList.size() > 1 ? fragmentList.size() - 1 : 1);
        MainFragmentAdapter fragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpRestaurantSearchContent.setAdapter(fragmentAdapter);
        // Swiping the pager selects the matching tab, which in turn fires onTabSelected below.
        vpRestaurantSearchContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlRestaurantSearchTabs));

        tlRestaurantSearchTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab clicks and pager swipes both end here, so currentPosition always follows the
                // visible page.
                int index = tab.getPosition();
                vpRestaurantSearchContent.setCurrentItem(index);
                currentPosition=index;
                // When a keyword exists, it is re-sent so the newly shown tab reflects the latest
                // search.
                if(!StringUtil.isEmpty(input_search)){
                    switch (currentPosition) {
                        case 0:
                            fragment1.setSearch(input_search);
                            break;
                        case 1:
                            fragment2.setSearch(input_search);
                            break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.tv_search_search,R.id.ll_restaurant_search_clear})
    public void onViewClicked(View v) {
        // When verifyClickTime returns true, the click is dropped, on top of the debouncing done
        // by the binding class.
        if (verifyClickTime()) {
            return;
        }

        switch (v.getId()){
            case R.id.tv_search_search:
                // This follows the same steps as the IME search action: trimAll, reject empty
                // input with a toast, save it, then query the current tab.
                input_search=StringUtil.trimAll(etSearch.getText().toString());
                if(!StringUtil.isEmpty(input_search)){
                    setSearchInfo(input_search);
                    if(!StringUtil.isEmpty(input_search)){
                        switch (currentPosition) {
                            case 0:
                                fragment1.setSearch(input_search);
                                break;
                            case 1:
                                fragment2.setSearch(input_search);
                                break;
                        }
                    }
                }else {
                    ToastUtils.show(mContext, "请输入要搜索的内容");
                }
                break;
            case R.id.ll_restaurant_search_clear:
                //删除所有历史
                String tiptxt="是否清除搜索历史？";
                DialogUtils.showActivityAlertDialog(this,mContext,"提示",tiptxt, "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Writing "" empties the store, so the next setSearchInfo call writes only
                        // the new keyword, without a comma.
                        sHelper.setSelectInfo("");
                        searchinfoList.clear();
                        searchHistroyAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                break;
        }
    }

    /**
     * 删除搜索历史
     */
    private void setHistoryClear(int id) {
        // Sends a DELETE carrying the numeric id as a string; on code 200 the adapter is only
        // notified and searchinfoList itself is left unchanged.
        showFragmentDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("id",id+"");
        LogUtils.d(TAG,"setHistoryClear.map"+new Gson().toJson(map));
        try {
            OkhttpUtil.okHttpDelete("http://203.0.113.10:8080/common/search-his", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int errCode,final  String msg) {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "onFailure错误" + errCode + msg);
                    RequestMsgUtil.checkCode(mContext, errCode, msg, "http://203.0.113.10:8080/common/search-his");
                }
                @Override
                public void onResponse(String codetype,Response response) throws IOException {
                    dismissFragmentDialog();
                    final String json =  codetype.toString();
                    LogUtils.d(TAG, "setHistoryClear.json:" + json);
                    BaseBean centerBean = JsonUtils.json2Bean(json, BaseBean.class);
                    int code = centerBean.getCode();
                    if (code == 200) {
                        searchHistroyAdapter.notifyDataSetChanged();
                    } else {
                        RequestMsgUtil.checkCode(mContext, code, centerBean.getMsg(), "http://203.0.113.10:8080/common/search-his");
                    }
                }});
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }
}
