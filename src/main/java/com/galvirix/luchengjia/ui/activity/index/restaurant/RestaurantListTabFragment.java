/*
 * Shows one page of restaurants for a category. preInit reads the arguments set by the activity
 * and loads sort labels and their ids from two parallel string-array resources. getListData sends
 * a paged GET request and hands the records or the error to the base list fragment. Changing the
 * sort goes through the label's text: the screen click shows a FullSelectedPop tied to the label,
 * and a TextWatcher maps the new text back to a sort id and calls refreshData. Tapping an item
 * opens RestaurantIndexActivity when a login token is present, otherwise LoginActivity.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.restaurant.RestaurantListTabAdapter;
import com.galvirix.luchengjia.base.BaseListFragment;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantListBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.ui.activity.login.LoginActivity;
import com.galvirix.myutilslibrary.adapter.SpinnerChooseSelectFullAdapter;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;
import com.galvirix.myutilslibrary.view.MySmartRefresh.SpacesItemDecoration;
import com.galvirix.myutilslibrary.view.RecyclerViewNoBugLinearLayoutManager;
import com.galvirix.myutilslibrary.view.popwindows.FullSelectedPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class RestaurantListTabFragment extends BaseListFragment<RestaurantListBean.DataBean.RecordsBean> {
    private RestaurantListTabAdapter adapter;
    private static final String TAG = "RestaurantListTabFragment";
    private Context mContext;
    /**
     * pcid comes from the "pid" argument and ccid from the "id" argument.
     */
    private String serviceAreaId, pcid, ccid;
    @BindView(R.id.tv_restaurant_list_tab_screen)
    TextView tvRestaurantListTabScreen;
    @BindView(R.id.ll_restaurant_list_tab_screen)
    LinearLayout llRestaurantListTabScreen;
    /**
     * Sort labels and their ids are parallel: the label at index i sends the id at index i as
     * sortType.
     */
    private List<String> list_screen = new ArrayList<>();
    private List<String> list_screen_id = new ArrayList<>();
    /**
     * Holds the chosen index under the key "selected". It is shared with the popup so the popup
     * can show the current choice.
     */
    private HashMap<String, Integer> list_screen_select = new HashMap<>();
    private String input_sort="commRate";
    private FullSelectedPop fullSelectedPop;
        @Override
        protected void preInit() {
            mContext = getContext();
            Bundle bundle = getArguments();
            // getArguments is used without a null check, so the fragment needs the bundle the
            // activity sets.
            pcid = bundle.getString("pid");
            ccid = bundle.getString("id");
            serviceAreaId = bundle.getString("serviceAreaId");
            // Starts at index 0, matching the label and sort id chosen just below.
            list_screen_select.put("selected", 0);
            // Arrays.asList returns fixed-size lists backed by the resource arrays.
            list_screen= Arrays.asList(getResources().getStringArray(R.array.sort_shop_list));
            list_screen_id= Arrays.asList(getResources().getStringArray(R.array.sort_shop_list_id));
            // Set before the watcher is added below, so this initial text does not trigger a
            // refresh.
            tvRestaurantListTabScreen.setText(list_screen.get(0));
            input_sort=list_screen_id.get(0);
            // 排序文字变化时更新排序方式并刷新列表
            tvRestaurantListTabScreen.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                @Override
                public void afterTextChanged(Editable editable) {
                    // Linear search by label. With labels [A, B, C] and ids [x, y, z], the text B
                    // sets input_sort to y. Text with no match keeps the previous id, but the list
                    // still refreshes.
                    for (int i = 0; i < list_screen.size(); i++) {
                        if (list_screen.get(i).equals(editable.toString())) {
                            input_sort = list_screen_id.get(i);
                            break;
                        }
                    }
                    refreshData();
                }
            });
    }
    @Override
    public BaseQuickAdapter<RestaurantListBean.DataBean.RecordsBean, BaseViewHolder> getAdapter(List<RestaurantListBean.DataBean.RecordsBean> mList) {
        // Stored because initListener dereferences it, so that method relies on this having run
        // first.
        adapter = new RestaurantListTabAdapter(mContext, mList);
        return adapter;
    }

    @Override
    protected void initRv() {
        super.initRv();
        recyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_3)));
    }
    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty token sends the user to log in instead of opening the restaurant.
                if(StringUtil.isEmpty(Config.Login_TOKEN)){
                    ToastUtils.show(mContext,"请先登录！");
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, RestaurantIndexActivity.class);
                    //获取传过来的父id
                    intent.putExtra("pid", pcid);
                    // position indexes mList, the list the base class feeds to the adapter.
                    intent.putExtra("shopName", mList.get(position).getName());
                    intent.putExtra("shopNo", mList.get(position).getShopNo());
                    startActivity(intent);
                }


            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_list_tab;
    }
    @Override
    public void getListData() {
        getRestaurantList();
    }
    /**
     * 获取餐厅列表
     */
    private void getRestaurantList() {
        Map<String, String> map = new HashMap<>();
        map.put("serviceAreaId", serviceAreaId);
        // page and pageSize come from the base list fragment.
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + pageSize);
        // A null pcid would be sent as the text "null".
        map.put("pcid", "" + pcid);
        // The category filter is left out when the id is empty.
        if(!StringUtil.isEmpty(ccid)){
            map.put("ccid", "" + ccid);
        }
        map.put("sortType", "" + input_sort);
        LogUtils.d(TAG, "getRestaurantList.map:" + map.toString());
        try {
            // The result arrives in the callbacks below, not as a return value.
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/mall/serviceArea/shop/common", map, new CallBackUtil.CallBackString() {
                        @Override
                        public void onFailure(int code, String mes) {
                            LogUtils.d(TAG, "onFailure错误" + code + mes);
                            // Hands the failure to the base class before the shared code check
                            // shows any message.
                            getListDataError(code, mes);
                            RequestMsgUtil.checkCode(mContext, code, mes, "http://203.0.113.10:8080/mall/serviceArea/shop");
                        }

                        @Override
                        public void onResponse(String response, Response call) throws IOException {
                            // The response is already a String, so this yields the same text.
                            String json = response.toString();
                            LogUtils.d(TAG, "getRestaurantList.json:" + json);
                            RestaurantListBean restaurantListBean = JsonUtils.json2Bean(json, RestaurantListBean.class);
                            int code = restaurantListBean.getCode();
                            // Only code 200 counts as success. Any other code is passed on with
                            // the server's message.
                            if (code == 200) {
                                //把返回的整条json解析之后取出的data赋到对象上
                                List<RestaurantListBean.DataBean.RecordsBean> addData = restaurantListBean.getData().getRecords();
                                getListDataSuccess(addData);
                            } else {
                                getListDataError(code, restaurantListBean.getMsg());
                                RequestMsgUtil.checkCode(mContext, code, restaurantListBean.getMsg(), "http://203.0.113.10:8080/mall/serviceArea/shop");
                            }
                        }
                    }
            );
        } catch (Exception e) {
            // Covers only exceptions thrown while issuing the request. It closes the base class's
            // loading dialog.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_restaurant_list_tab_screen})
    public void onViewClicked(View view) {
        // Returns early when verifyClickTime reports a click that came too fast.
        if (verifyClickTime()) {//是否过快点击
            return;
        }
        switch (view.getId()) {
            case R.id.ll_restaurant_list_tab_screen:
                // The popup writes its choice into the label and the selection map. The request
                // sees the new sort only through the label's TextWatcher.
                FullSelectedPop.create(mContext,tvRestaurantListTabScreen,list_screen_select,list_screen)
                        .setBackgroundDimEnable(false)
                        .setDimValue(0.4f)
                        .showAsDropDown(llRestaurantListTabScreen);
                break;
            default:
                break;
        }
    }
    /**
     * Shows a full-screen pick list under llScreen. Picking a row sets textView's text, records
     * the row under "selected" in the given map, and passes the map to the adapter to update its
     * highlight.
     */
    public void showPopupWindowFullScreen(final Context context, final TextView textView,final LinearLayout llScreen, final ArrayList<String> code_list_data, final HashMap code_list_data_isSelect) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(R.layout.spinner_choosepop_full, null);
        //内容，高度和宽度
        final PopupWindow mpopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mpopupWindow.setTouchable(true);
        mpopupWindow.setOutsideTouchable(true);
        mpopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_spinner_full_background));
        // The popup is shown before its RecyclerView receives a manager and adapter.
        mpopupWindow.showAsDropDown(llScreen);
        //布局内容加载
        RecyclerView rvChoose = (RecyclerView) contentView.findViewById(R.id.rv_choose_pop);
        //设置布局管理器
        rvChoose.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context));
        //点击条目时显示选中文字并记录选中项
        SpinnerChooseSelectFullAdapter.MyItemClickListener myItemClickListener = new SpinnerChooseSelectFullAdapter.MyItemClickListener() {
            @Override
            public void onClick(View myview, SpinnerChooseSelectFullAdapter myadapter) {
                int position = (int) myview.getTag();
                // If textView is the sort label, this text change triggers the watcher and a
                // refresh.
                textView.setText(code_list_data.get(position));
                mpopupWindow.dismiss();
                // Written under the same "selected" key that preInit initialises.
                code_list_data_isSelect.put("selected", position);//记录选中
                myadapter.setSelected(code_list_data_isSelect);
            }
        };
        //给adapter传递数据
        SpinnerChooseSelectFullAdapter spinnerChooseSelectFullAdapter = new SpinnerChooseSelectFullAdapter(context, myItemClickListener, code_list_data,code_list_data_isSelect);
        //adapter加载到布局
        rvChoose.setAdapter(spinnerChooseSelectFullAdapter);
    }
}
