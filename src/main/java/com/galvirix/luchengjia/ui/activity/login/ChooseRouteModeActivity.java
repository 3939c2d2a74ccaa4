/*
 * Lets the user pick one route mode from a single-choice list built from the routeMode string
 * array, then sends the id at the same index in routeMode_id to the server. BaseListActivity
 * drives the setup: preInit reads the "from" extra, getAdapter wraps the list, getListData fills
 * it with the first entry preselected, and initListener makes a tapped item the only selected one.
 * The choose button submits the selected id with a PUT. On a 200 reply, or when the next button is
 * pressed, next() opens ChooseRouteActivity if from is "login" and then closes this screen. The
 * two arrays are read by shared index, so their entries must stay in the same order.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.login.ChooseIdentityAdapter;
import com.galvirix.luchengjia.base.BaseListActivity;
import com.galvirix.luchengjia.bean.login.ChooseIdentityBean;
import com.galvirix.luchengjia.common.Client;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.base.BaseBean;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 选择路线模式
 */

public class ChooseRouteModeActivity extends BaseListActivity<ChooseIdentityBean> {
    private static final String TAG = "ChooseRouteModeActivity";
    @BindView(R.id.tv_choose_route_mode_choose)
    TextView tvChooseRouteModeChoose;
    @BindView(R.id.tv_next)
    TextView tv_next;
    private Context mContext;
    /**
     * The "login" default is overwritten in preInit, so it never survives into next().
     */
    private String from = "login";
    private ChooseIdentityAdapter adapter;
    /**
     * Both lists are replaced in getListData with fixed-size lists from Arrays.asList.
     */
    private List<String> list_mode = new ArrayList<>();
    private List<String> list_mode_id = new ArrayList<>();

    @Override
    protected void preInit() {
        mContext = this;
        setTitle("请选择路线模式");
        // If the intent has no "from" extra this becomes null, and next() then only finishes the
        // screen.
        from = getIntent().getStringExtra("from");
    }

    @Override
    public BaseQuickAdapter<ChooseIdentityBean, BaseViewHolder> getAdapter(List<ChooseIdentityBean> list) {
        adapter = new ChooseIdentityAdapter(mContext, list);
        return adapter;
    }

    @Override
    public void getListData() {
        // A fresh list is built on every call, so earlier selections are discarded.
        mList = new ArrayList<>();
        list_mode = Arrays.asList(getResources().getStringArray(R.array.routeMode));
        list_mode_id = Arrays.asList(getResources().getStringArray(R.array.routeMode_id));
        for (int i = 0; i < list_mode.size(); i++) {
            // Only index 0 starts chosen; with a non-empty array the choose button therefore
            // always has a selection to send.
            mList.add(new ChooseIdentityBean(list_mode.get(i), i == 0));
        }
        getListDataSuccess(mList);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // This uses the adapter field set in getAdapter, so getAdapter must run before
        // initListener.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps exactly one item selected: tapping position 2 in a three-item list leaves
                // the flags false, false, true.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setChoose(i == position);
                }
                // Refreshes every row, because any of them may have changed its flag.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_route_mode;
    }

    @OnClick({R.id.tv_choose_route_mode_choose, R.id.tv_next})
    public void onViewClicked(View view) {
        //过滤多次点击
        if (verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_choose_route_mode_choose:
                // Sends the id of the first chosen entry and returns at once, which skips the
                // toast; the toast appears only when no entry is chosen, for example when the
                // array is empty.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getChoose()) {
                        setRouteMode(list_mode_id.get(i));
                        return;
                    }
                }
                ToastUtils.show(mContext, "请选择路线模式");
                break;
            case R.id.tv_next:
                next();
                break;
        }
    }

    /**
     * 登录流程（from=login）中继续设置线路
     */
    private void next() {
        // Comparing from the constant side keeps a null from safe from a NullPointerException.
        if ("login".equals(from)) {
            Intent intent = new Intent(mContext, ChooseRouteActivity.class);
            intent.putExtra("from", "login");
            startActivity(intent);
        }
        // Finishes in every case, so outside the login flow the screen just closes.
        finish();
    }

    /***选择路线模式
     * */
    private void setRouteMode(final String travelMode) {
        // The dialog opened here is dismissed on failure, on response, and in the catch block, so
        // it is not left showing.
        showFragmentDialog("");
        Map<String, String> map = new HashMap<>();
        // The server receives the mode under the key travelMode, taken from routeMode_id and not
        // from the display text.
        map.put("travelMode", travelMode);
        LogUtils.d(TAG, "setRouteMode.map:" + map.toString() + ",from=" + from);
        try {
            OkhttpUtil.okHttpPut(Client.SET_ROUTE_MODE, map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    dismissFragmentDialog();
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, Client.SET_ROUTE_MODE);
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                }

                @Override
                public void onResponse(String json, Response response) throws IOException {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "setRouteMode.json" + json);
                    BaseBean bean = JsonUtils.json2Bean(json, BaseBean.class);
                    int code = bean.getCode();
                    // Only code 200 counts as success and moves on; any other code is handed to
                    // checkCode together with the server's message.
                    if (code == 200) {
                        next();
                    } else {
                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), Client.SET_ROUTE_MODE);
                    }
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

}
