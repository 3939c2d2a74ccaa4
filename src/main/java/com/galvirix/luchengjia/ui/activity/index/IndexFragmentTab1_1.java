/*
 * Builds a home tab that shows the service area the user is at, lists every service area on the
 * route in a three-column grid, and opens detail screens on taps. initView starts
 * getIndexTab1Info, which sends the coordinates held in Config to the server. Its response writes
 * route data into Config and SPUtils, picks the current area into nowService and fills the header
 * through setNowService. After the first successful load the fragment either shows the location
 * prompt or, if that prompt was answered and permission is granted, calls getLocation, which
 * updates the Config coordinates and requests the page again. Pull-to-refresh and the EventBus
 * keys "routeChange", "login" and "logout" re-run the load, and serviceAreaId, serviceName and
 * servicePic carry the current area from setNowService to the click handlers.
 */
package com.galvirix.luchengjia.ui.activity.index;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.IndexTab11ServiceListAdapter;
import com.galvirix.luchengjia.base.BaseFragment;
import com.galvirix.luchengjia.bean.index.IndexTab1NoLoginBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.common.MyApplication;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.ui.activity.index.expressway_service.ExpresswayServiceIndexActivity;
import com.galvirix.luchengjia.ui.activity.index.expressway_service.RoomingActivity;
import com.galvirix.luchengjia.ui.activity.index.restaurant.LocalFoodActivity;
import com.galvirix.luchengjia.ui.activity.index.travel.TravelIndexActivity;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragmentTab1_1 extends BaseFragment {


    private static final String TAG = "IndexFragmentTab1_1";
    @BindView(R.id.iv_index_tab1_1_title)
    ImageView ivIndexTab11Title;
    @BindView(R.id.tv_index_tab1_1_introduce)
    TextView tvIndexTab11Introduce;
    @BindView(R.id.tv_index_tab1_1_score)
    TextView tvIndexTab11Score;
    @BindView(R.id.tv_index_tab1_1_range)
    TextView tvIndexTab11Range;
    @BindView(R.id.rl_index_tab1_1_fuwuqu_now)
    RelativeLayout rl_index_tab1_1_fuwuqu_now;
    @BindView(R.id.tv_index_tab1_1_near)
    TextView tvIndexTab11Near;
    @BindView(R.id.rv_index_tab1_1_all_service_list)
    RecyclerView rv_index_tab1_1_all_service_list;
    @BindView(R.id.iv_index_tab1_1_meishi)
    ImageView ivIndexTab11Meishi;
    @BindView(R.id.iv_index_tab1_1_techan)
    ImageView ivIndexTab11Techan;
    @BindView(R.id.iv_index_tab1_1_jingdian)
    ImageView ivIndexTab11Jingdian;
    @BindView(R.id.iv_index_tab1_1_fuwu)
    ImageView ivIndexTab11Fuwu;
    @BindView(R.id.sv_index_tab1_1)
    NestedScrollView sv_index_tab1_1;
    @BindView(R.id.tv_index_tab1_1_all_service)
    TextView tv_index_tab1_1_all_service;
    @BindView(R.id.ll_index_tab1_1_function)
    LinearLayout ll_index_tab1_1_function;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_index_tab1_1_location)
    ImageView ivIndexTab11Location;

    /**
     * The area shown in the header. It is set either from the area the server flags with
     * ifUserActiveHear or from a grid tap, and setNowService dereferences it, so it must be
     * assigned before that call.
     */
    private IndexTab1NoLoginBean.DataBean.AllServiceAreaBean nowService;
    /**
     * Inflated with the scroll view as layout parent but attachToRoot false, so this code does not
     * add it to the hierarchy.
     */
    private View loadingView;
    /**
     * Cached in initView and used by dialogs, SPUtils, Glide and intents, including inside network
     * and location callbacks.
     */
    private Context mContext;




    /**
     * Read once from SPUtils in initView. True means the location prompt was already answered in
     * an earlier session, since both of its buttons store true, so the prompt is not offered
     * again.
     */
    private boolean perssion_location = false;//首次获取位置权限
    /**
     * Limits the permission and location step to the first successful load. getLocation ends by
     * calling getIndexTab1Info, so without this flag each reload would start getLocation again in
     * an endless cycle.
     */
    private boolean isFirst = true;
    /**
     * Index of the area flagged as current; areas before it are greyed. It is not reset per
     * response, so a response that flags no area reuses the previous index (0 at start, which
     * greys nothing).
     */
    private int currentPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_tab1_1;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered when the view is built and unregistered in onDestroyView, keeping the pair
        // balanced when the view is recreated; EventBus rejects registering the same subscriber
        // twice.
        EventBus.getDefault().register(this);
        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.item_no_data_loading, sv_index_tab1_1,
                false);
        mContext = getContext();
        // The default false makes SPUtils yield a Boolean on first launch, so the unboxing cast
        // has a value to work with.
        perssion_location = (boolean) SPUtils.get(mContext, Config.PERMISSION_LOCATION, false);
        // The first load uses whatever coordinates Config already holds; if both are empty, the
        // request goes out without lng or lat.
        getIndexTab1Info();
        //开启刷新
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            getLocation();
        });
    }

    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    /**
     * Bottom-anchored prompt asking for location access. Either button stores PERMISSION_LOCATION
     * as true, so across launches it is offered only until answered once. The local builder
     * shadows the builder field.
     */
    private void showDialogLocation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_location, null);
        TextView tvCancel = view.findViewById(R.id.tv_location_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_location_confirm);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                SPUtils.put(mContext, Config.PERMISSION_LOCATION, true);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When coarse location is not yet granted, the explanation dialog is shown
                // alongside the system request; onRequestPermissionsResult closes it through the
                // dialog field.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    showDialogExplain();
                }
                // The request is made in every case under request code 1. When permission is
                // already granted, the result callback still receives a grant and starts
                // getLocation.
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                alertDialog.cancel();
                SPUtils.put(mContext, Config.PERMISSION_LOCATION, true);
            }
        });
        alertDialog.show();

        // Stretches the dialog to full screen width, pins it to the bottom edge and gives it its
        // own background drawable.
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setBackgroundDrawableResource(R.drawable.bg_dialog_location);
    }

    /**
     * 无定位权限，显示提示对话框
     */
    private void showDialogExplain() {
        // Stored in the builder and dialog fields rather than locals so onRequestPermissionsResult
        // can cancel this dialog once the user answers.
        builder = new AlertDialog.Builder(mContext);
        LinearLayout explainView = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_explain, null);
        TextView tvTitle = explainView.findViewById(R.id.tv_explain_title);
        TextView tvContent = explainView.findViewById(R.id.tv_explain_content);
        builder.setView(explainView);
        dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // A BitmapDrawable built without a bitmap draws nothing, so only the custom layout is
        // visible around the window.
        window.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * 获取当前位置口岸/城市
     */
    private void getLocation() {
        // Shows the loading dialog; getIndexTab1Info, which runs from the location callback below,
        // dismisses it.
        showFragmentDialog("");

        MyApplication.getCurrentLocation(new MyApplication.MyLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                LogUtils.d(TAG, "location.toStr();=" + location.toStr());
                LogUtils.d(TAG, "location.getErrorCode()=" + location.getErrorCode());
                // A non-zero error code means the fix failed. The error text is shown and the
                // Config coordinates are left untouched further down, so the reload uses the last
                // known position or none.
                if (location.getErrorCode() != 0) {
                    ToastUtils.show(mContext, location.getErrorInfo());
                } else {
                    location.getCity();
                }
                location.getProvince();
                location.getDistrict();
                location.getStreet();
                location.getStreetNum();
                // adCode is the value later stored in Config.cityCode; the cityCode read here is
                // only logged.
                String adCode = location.getAdCode();
                LogUtils.d(TAG, "adcode=" + adCode);
                String cityCode = location.getCityCode();
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                //定位失败时保留上次的位置
                if (location.getErrorCode() == 0) {
                    Config.cityCode = adCode;
                    // Coordinates are stored as strings, and getIndexTab1Info sends each one only
                    // when it is non-empty.
                    Config.LATITUDE = String.valueOf(latitude);
                    Config.LONGITUDE = String.valueOf(longitude);
                }

                // The reload runs after both success and failure, so every refresh ends with a
                // request whose callbacks stop the refresh indicator.
                getIndexTab1Info();
                LogUtils.d(TAG, "location.toStr();=" + location.toStr());
                LogUtils.d(TAG, "adCode=" + adCode + ",cityCode=" + cityCode);
                LogUtils.d(TAG, "longitude=" + Config.LONGITUDE + ",latitude=" + Config.LATITUDE);
            }
        });
    }





    /**
     * One Intent field shared by every navigation path; each path replaces it before starting an
     * activity.
     */
    private Intent intent;
    /**
     * 请求 首页第一页信息
     */
    private void getIndexTab1Info() {
        // Query parameters are added only when present. For example, LONGITUDE "120.1" with an
        // empty LATITUDE sends only lng=120.1.
        Map<String, String> map = new HashMap<>();
        if (!StringUtil.isEmpty(Config.LONGITUDE)) {
            map.put("lng", Config.LONGITUDE);
        }
        if (!StringUtil.isEmpty(Config.LATITUDE)) {
            map.put("lat", Config.LATITUDE);
        }
        LogUtils.d(TAG, "getIndexTab1Info.map=" + map.toString());
        try {
            // On failure the spinner and dialog are stopped and the HTTP code goes to
            // RequestMsgUtil.checkCode for handling.
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/mall/app/index2", map,
                    new CallBackUtil.CallBackString() {
                        @Override
                        public void onFailure(int code, String errorMessage) {
                            dismissFragmentDialog();
                            hideRefresh(smartRefreshLayout);
                            RequestMsgUtil.checkCode(mContext, code, errorMessage, "http://203.0.113.10:8080/mall/app/index2");
                        }

                        @Override
                        public void onResponse(String response, Response response1) throws IOException {
                            // The refresh indicator is stopped before parsing and before the
                            // isAdded check, so it stops even when the fragment has been detached.
                            hideRefresh(smartRefreshLayout);
                            String json = response.toString();
                            LogUtils.d(TAG, "getIndexTab1Info.json" + json);
                            IndexTab1NoLoginBean indexTab1Bean = JsonUtils.json2Bean(json, IndexTab1NoLoginBean.class);
                            int code = indexTab1Bean.getCode();
                            // a home page arriving after the user left the screen has no views to fill
                            if (!isAdded()) return;
                            // Only code 200 fills the screen; any other code passes the server's
                            // message to RequestMsgUtil.checkCode.
                            if (code == 200) {
                                IndexTab1NoLoginBean.DataBean dataBean = indexTab1Bean.getData();

                                //保存路线信息
                                if (dataBean.getRouteInfo() != null) {
                                    Config.startCityName = dataBean.getRouteInfo().getFromCityName();
                                    Config.startAreaName = dataBean.getRouteInfo().getFromAreaName();
                                    Config.startAreaNameCode = dataBean.getRouteInfo().getFromAreaCode();

                                    Config.endCityName = dataBean.getRouteInfo().getToCityName();
                                    Config.endCityNameCode = dataBean.getRouteInfo().getToCityCode();
                                    Config.endAreaName = dataBean.getRouteInfo().getToAreaName();
                                    Config.endAreaNameCode = dataBean.getRouteInfo().getToAreaCode();
                                    Config.userTravelLineName = dataBean.getRouteInfo().getRouteName();
                                    Config.userTravelLineNameCode = dataBean.getRouteInfo().getRouteId();
                                    // Full names are joined with no separator, for example
                                    // province "A", city "B" and area "C" give "ABC".
                                    Config.endAllName = dataBean.getRouteInfo().getToProvName() + dataBean.getRouteInfo().getToCityName() + dataBean.getRouteInfo().getToAreaName();
                                    Config.startAllName = dataBean.getRouteInfo().getFromProvName() + dataBean.getRouteInfo().getFromCityName() + dataBean.getRouteInfo().getFromAreaName();

                                    SPUtils.put(mContext, Config.SPstartCityName, Config.startCityName);
                                    SPUtils.put(mContext, Config.SPstartAreaName, Config.startAreaName);
                                    SPUtils.put(mContext, Config.SPstartAreaNameCode, Config.startAreaNameCode);
                                    SPUtils.put(mContext, Config.SPendCityName, Config.endCityName);
                                    SPUtils.put(mContext, Config.SPendCityNameCode, Config.endCityNameCode);
                                    SPUtils.put(mContext, Config.SPendAreaName, Config.endAreaName);
                                    SPUtils.put(mContext, Config.SPendAreaNameCode, Config.endAreaNameCode);

                                    SPUtils.put(mContext,Config.SPuserTravelLineName, Config.userTravelLineName);
                                    SPUtils.put(mContext,Config.SPuserTravelLineNameCode, Config.userTravelLineNameCode);
                                    SPUtils.put(mContext,Config.SPendAllName, Config.endAllName);
                                    SPUtils.put(mContext,Config.SPstartAllName, Config.startAllName);
                                }

                                //遍历找出当前的服务区
                                if (dataBean.getAllServiceArea() != null && dataBean.getAllServiceArea().size() != 0) {
                                    for (int i = 0; i < dataBean.getAllServiceArea().size(); i++) {
                                        if (dataBean.getAllServiceArea().get(i).isIfUserActiveHear()) {
                                            nowService = dataBean.getAllServiceArea().get(i);
                                            setNowService();
                                            currentPosition = i;
                                            break;
                                        }
                                    }

                                    // Marks areas already passed. For example, with five areas and
                                    // index 2 flagged, items 0 and 1 are gray and items 2 to 4 are
                                    // not.
                                    for (int i = 0; i < dataBean.getAllServiceArea().size(); i++) {
                                        if (i < currentPosition) {
                                            dataBean.getAllServiceArea().get(i).setGray(true);
                                        } else {
                                            dataBean.getAllServiceArea().get(i).setGray(false);
                                        }
                                    }
                                }

                                // A new adapter and layout manager replace the grid's previous
                                // ones on every successful load; the label shows the count, for
                                // example 5 areas gives 全程经过5个服务区.
                                if (dataBean.getAllServiceArea() != null && dataBean.getAllServiceArea().size() != 0) {
                                    tv_index_tab1_1_all_service.setText("全程经过" + dataBean.getAllServiceArea().size() +
                                            "个服务区，点击查看当前服务区");
                                    IndexTab11ServiceListAdapter indexTab1ServiceListAdapter = new IndexTab11ServiceListAdapter(mContext, dataBean.getAllServiceArea());
                                    // A tap makes the tapped area current, which redraws the
                                    // header, and opens its detail screen only when
                                    // Config.MODEL_IS_SHOW is true.
                                    indexTab1ServiceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            nowService = dataBean.getAllServiceArea().get(position);
                                            setNowService();
                                            if(Config.MODEL_IS_SHOW){
                                                intent = new Intent(mContext, ExpresswayServiceIndexActivity.class);
                                                intent.putExtra("serviceAreaId", serviceAreaId);
                                                intent.putExtra("serviceName", serviceName);
                                                intent.putExtra("servicePic", servicePic);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                                    rv_index_tab1_1_all_service_list.setAdapter(indexTab1ServiceListAdapter);
                                    rv_index_tab1_1_all_service_list.setLayoutManager(layoutManager);
                                }

                                //显示天气情况
                                EventBus.getDefault().post(new MessageEvent("getWeather"));
                                // After each successful load a getWeather event is posted. Then,
                                // on the first success only, the prompt is shown if it was never
                                // answered; otherwise getLocation runs only when coarse location
                                // is already granted.
                                if (isFirst) {
                                    if (!perssion_location) {
                                        showDialogLocation();
                                    } else {
                                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                                                == PackageManager.PERMISSION_GRANTED) {
                                            getLocation();
                                        }
                                    }
                                    // Cleared only on the success path, so a failed or non-200
                                    // first load leaves the step pending for the next successful
                                    // one.
                                    isFirst = false;
                                }
                            } else {
                                RequestMsgUtil.checkCode(mContext, code, indexTab1Bean.getMsg(),
                                        "http://203.0.113.10:8080/mall/app/index2");
                            }
                        }
                    });
            // Runs as soon as okHttpGet returns, which is how the loading dialog closes on the
            // success path, since onResponse does not dismiss it.
            dismissFragmentDialog();
        } catch (Exception e) {
            //关闭 loading 页面
            hideRefresh(smartRefreshLayout);
            // An exception thrown while sending the request stops both the refresh indicator and
            // the dialog; no message is shown to the user.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /**
     * Filled by setNowService and sent as intent extras. They stay null until an area has been
     * set, and in that case null extras are sent.
     */
    private String serviceAreaId;
    private String serviceName;
    private String servicePic;
    /**
     * 设置当前所在 服务区 数据
     */
    private void setNowService() {
        // Each header part is updated only when its value is non-empty, so parts missing from the
        // new area keep the previous area's values. The score is the exception: it is hidden when
        // empty.
        if (!StringUtil.isEmpty(nowService.getPicUrl())) {
            // Glide is bound to the application context, so the load follows the application
            // lifecycle rather than the fragment's; a failed or null URL shows the default icon.
            GlideApp.with(mContext.getApplicationContext()).load(nowService.getPicUrl())
                    .error(R.mipmap.icon_default_1).fallback(R.mipmap.icon_default_1).into(ivIndexTab11Title);
            servicePic = nowService.getPicUrl();
        }
        if (!StringUtil.isEmpty(nowService.getIntro())) {
            tvIndexTab11Introduce.setText("简介：" + nowService.getIntro());
        }
        if (!StringUtil.isEmpty(nowService.getScore())) {
            tvIndexTab11Score.setVisibility(View.VISIBLE);
            tvIndexTab11Score.setText(nowService.getScore() + "分");
        } else {
            tvIndexTab11Score.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(nowService.getDistance())) {
            tvIndexTab11Range.setText(StringUtil.subDot2(nowService.getDistance()) + "km");
        }
        if (!StringUtil.isEmpty(nowService.getName())) {
            // Id and name are set together only when the name is non-empty, which keeps the extras
            // paired. The id is also stored in Config.serviceAreaId.
            serviceAreaId = nowService.getId() + "";
            Config.serviceAreaId = serviceAreaId;
            serviceName = nowService.getName();
            tvIndexTab11Near.setText(nowService.getName());
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches showDialogLocation. The explanation dialog is closed whatever the
        // answer, and location is fetched only when the first permission is granted; grantResults
        // may be empty if the request was interrupted.
        if (requestCode == 1) {
            if (dialog != null) {
                dialog.cancel();
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initView, so events stop reaching a fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Keys not listed are ignored. routeChange, login and logout reload the page with the
        // current coordinates, without refreshing the location first.
        switch (event.getKey()) {
            case "routeChange":
                //重新获取首页内容
                getIndexTab1Info();
                break;
            case "login":
                getIndexTab1Info();
                break;
            case "logout":
                getIndexTab1Info();
                break;
            case "checkUpdate":
                // Shows or hides the function row by Config.MODEL_IS_SHOW, the same flag that
                // controls navigation from the grid.
                if(Config.MODEL_IS_SHOW){
                    ll_index_tab1_1_function.setVisibility(View.VISIBLE);
                }else{
                    ll_index_tab1_1_function.setVisibility(View.GONE);
                }
                break;
        }
    }


    @OnClick({R.id.iv_index_tab1_1_title, R.id.iv_index_tab1_1_meishi, R.id.iv_index_tab1_1_techan,
            R.id.iv_index_tab1_1_jingdian, R.id.iv_index_tab1_1_fuwu,
            R.id.tv_index_tab1_1_all_service, R.id.rl_index_tab1_1_fuwuqu_now})
    public void onViewClicked(View view) {
        // The header image, the all-service label and the current-area row open the same detail
        // screen with the current extras. Unlike a grid tap, this path is not gated by
        // MODEL_IS_SHOW.
        switch (view.getId()) {
            case R.id.iv_index_tab1_1_title:
            case R.id.tv_index_tab1_1_all_service:
            case R.id.rl_index_tab1_1_fuwuqu_now:
                intent = new Intent(mContext, ExpresswayServiceIndexActivity.class);
                intent.putExtra("serviceAreaId", serviceAreaId);
                intent.putExtra("serviceName", serviceName);
                intent.putExtra("servicePic", servicePic);
                startActivity(intent);
                break;
            // iv_index_tab1_1_meishi and iv_index_tab1_1_techan both open LocalFoodActivity, and
            // neither passes any extras.
            case R.id.iv_index_tab1_1_meishi:
                intent = new Intent(mContext, LocalFoodActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_index_tab1_1_techan:
                intent = new Intent(mContext, LocalFoodActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_index_tab1_1_jingdian:
                intent = new Intent(mContext, TravelIndexActivity.class);
                startActivity(intent);
                break;
            // iv_index_tab1_1_fuwu opens RoomingActivity with no extras.
            case R.id.iv_index_tab1_1_fuwu:
                intent = new Intent(mContext, RoomingActivity.class);
                startActivity(intent);
                break;
        }
    }
}
