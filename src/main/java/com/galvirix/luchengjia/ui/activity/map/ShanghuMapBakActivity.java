/*
 * Lets the user pick a location on an AMap map and returns it to the calling screen as an activity
 * result. onCreate binds the views, sets up the map and starts a single location request. The fix
 * fills the longitude, latitude and address fields, centres the map and places one marker. Tapping
 * the map moves that marker and fills the address by asynchronous reverse geocoding. A keyword
 * search opens a nearby-POI dialog around the last fix, and its choice fills the fields. Submit
 * validates the fields, cuts the coordinate strings short and finishes with result code 200.
 */
package com.galvirix.luchengjia.ui.activity.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.ui.dialog.PoiAroundDialog;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.SoftHideKeyBoardUtil;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 商户 地图定位
 */
public class ShanghuMapBakActivity extends FragmentActivity implements View.OnClickListener, LocationSource, AMapLocationListener, AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {
    private static final String TAG = "ShanghuMapBakActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ll_map_location)
    LinearLayout llMapLocation;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.btnRight)
    Button btnRight;
    @BindView(R.id.ll_dingwei)
    LinearLayout llDingwei;
    @BindView(R.id.ll_scmc)
    LinearLayout ll_scmc;
    @BindView(R.id.et_dw_scmc)
    TextView et_dw_scmc;
    @BindView(R.id.et_dw_jd)
    EditText etDwJd;
    @BindView(R.id.et_dw_wd)
    EditText etDwWd;
    @BindView(R.id.et_dw_xxdz)
    EditText etDwXxdz;
    /**
     * Created in location(), restarted after a location permission grant, and stopped and
     * destroyed in onDestroy.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Handed in by the map through activate and cleared by deactivate; each successful fix is
     * forwarded to it in onLocationChanged.
     */
    private LocationSource.OnLocationChangedListener mListener = null;
    /**
     * Longitude and latitude of the last location fix, set in setMapData.
     */
    private double latitude;
    private double longitude;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    /**
     * Read from the "laiyuan" intent extra; checkData uses it to decide whether a business area
     * must be chosen.
     */
    private String laiyuan;
    /**
     * Defaults to false, which gives a transparent status bar in setStatusBar.
     */
    protected boolean useThemestatusBarColor = false;
    AMap aMap;
    MarkerOptions markerOptions;
    /**
     * The one marker currently on the map; every path that places a marker removes this one first,
     * so at most one is shown.
     */
    Marker marker;
    private int currentPage = 1;

    private String keyWord;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiResult poiResult; // poi返回的结果


    private ArrayList<PoiItem> poiItems;

    /**
     * Centre point for the keyword POI search; it is set only in setMapData, so map taps do not
     * move it.
     */
    private LatLonPoint mLp;

    /**
     * 选中 时得坐标
     */
    private String input_jingdu;
    /**
     * Submission values, filled from the fields by checkData and cut to length in onClick before
     * being returned.
     */
    private String input_weidu;
    private String input_address;
    private String input_scmc;

    /**
     * Explanation dialog from showDialogExplain, kept so onRequestPermissionsResult can dismiss
     * it.
     */
    private AlertDialog dialog;
    private GeocodeSearch geocodeSearch;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shanghu_map_bak);
        SoftHideKeyBoardUtil.assistActivity(this);
        ButterKnife.bind(this);

        // The MapView must receive onCreate before startLocaion calls getMap on it.
        mapView.onCreate(savedInstanceState);// 此方法必须重写

        initData();
        startLocaion();
        mContext = this;

        // Read only at submit time, by checkData.
        laiyuan = getIntent().getStringExtra("laiyuan");
        rlSearch.setVisibility(View.VISIBLE);
        initListener();


    }


    /**
     * Applies the status bar and sends clicks on these views to onClick.
     */
    private void initData() {
        setStatusBar();
        back.setOnClickListener(this);
        llMapLocation.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        llDingwei.setOnClickListener(this);
    }

    /**
     * On API 21 and later, content is laid out behind the status bar, which is coloured black or
     * transparent; API 19 and 20 use the translucent-status flag instead.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (useThemestatusBarColor) {
                window.setStatusBarColor(getResources().getColor(R.color.black));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags |= flagTranslucentStatus;
        }
        // On API 23 and later, this call replaces the flags set above, so LAYOUT_STABLE is dropped
        // and dark status-bar icons are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void initListener() {

        // Only the keyboard's search action starts a search; other editor actions fall through.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (v.getId() == R.id.et_search && actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyWord = etSearch.getText().toString().trim();
                // A blank or whitespace-only keyword does nothing.
                if (!TextUtils.isEmpty(keyWord)) {

                    // mLp stays null until the first location fix, so a search before then does
                    // nothing at all.
                    if (null != mLp) {
                        // The dialog searches around mLp for the keyword and reports the chosen
                        // POI back through this listener.
                        PoiAroundDialog poiAroundDialog = new PoiAroundDialog(mContext, mLp, keyWord);
                        poiAroundDialog.show();
                        poiAroundDialog.setOnClickListener(new PoiAroundDialog.OnOnClickListener() {
                            @Override
                            public void onOnClick(String formatAddress, double longitude, double latitude, String businessArea) {

                                // Only the fields are filled here; checkData copies them into the
                                // input values when the user submits.
                                etDwXxdz.setText(formatAddress);
                                etDwJd.setText(String.valueOf(longitude));
                                etDwWd.setText(String.valueOf(latitude));
                                // The business area goes into the field that checkData requires
                                // when the source is "shangchao".
                                et_dw_scmc.setText(businessArea);
                                //地图 以选中的坐标为中心点
                                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));


                                // Same marker replacement as setMarker, but using mContext for
                                // inflation.
                                if (marker != null) {
                                    Log.i("TAG", "移除marker");
                                    marker.remove();
                                }
                                //中间显示的坐标
                                markerOptions = new MarkerOptions();
                                markerOptions.position(new LatLng(latitude, longitude));
                                markerOptions.draggable(false);// Marker不可拖动
                                markerOptions.infoWindowEnable(false);
                                View markerView = LayoutInflater.from(mContext).inflate(R.layout.map_marker_default_icon, mapView, false);
                                ImageView image = markerView.findViewById(R.id.iv);
                                image.setImageResource(R.mipmap.map_screen_default);
                                markerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
                                marker = aMap.addMarker(markerOptions);


                            }
                        });
                    }


                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }


    /**
     * 启动定位
     */
    private void startLocaion() {

        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // The geocoder must exist before any map click, because onMapClick queries it.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        aMap.setOnMapClickListener(this);


        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setCompassEnabled(false); //指南针按钮
        uiSettings.setZoomControlsEnabled(false); // 缩放按钮功能
        uiSettings.setZoomGesturesEnabled(true); //手势缩放控制 （是否支持通过手势进行缩放操作。）
        uiSettings.setScaleControlsEnabled(false); //比例尺
        uiSettings.setRotateGesturesEnabled(false);//是否支持手势操作旋转地图
        uiSettings.setTiltGesturesEnabled(false); //是否支持手势操作倾斜地图

        uiSettings.setMyLocationButtonEnabled(false);//隐藏定位按钮
        // A negative bottom margin pushes the map logo below the visible area.
        uiSettings.setLogoBottomMargin(-100);

//设置源，用于激活定位
        aMap.setLocationSource(this);
//设置为true表示系统定位按钮显示并可触发定位，false表示隐藏，默认是false
        aMap.setMyLocationEnabled(true);


        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleId(Config.GAODE_MAP_STYLE_ID));


        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Fully transparent stroke and fill hide the accuracy circle.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));

        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_icon)));

        // The built-in location dot is hidden; setMarker draws the position instead.
        myLocationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);


        location();
    }

    /**
     * Requests one high-accuracy fix with an address, using the latest Wi-Fi result and a forced
     * Wi-Fi scan; setOnceLocation(true) means a single result reaches onLocationChanged.
     */
    private void location() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        /* 返回地址信息 */
        mLocationOption.setNeedAddress(true);
        /*  *  设置为true时定位成功回调callback为单次定位结果；
         *  设置为false时定位成功回调callback持续回调连续定位。默认为false*/
        mLocationOption.setOnceLocation(true);
        /*  * 单次定位场景下是否使用wifi模块的最近结果。  */
        mLocationOption.setOnceLocationLatest(true);
        /* 强制发起Wifi信息扫描 */
        mLocationOption.setWifiActiveScan(true);
        /* * 设置是否允许模拟位置,默认为false，不允许模拟位置*/
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
      /* * 单位是毫秒，默认2000毫秒，建议最小值1000毫秒*/
        // 给定位客户端对象设置定位参数
        if (mLocationClient != null) {

            mLocationClient.setLocationOption(mLocationOption);

            mLocationClient.startLocation();
        }
    }

    //高德地图定位，监听定位位置改变
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Null results are ignored; error code 0 means success.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mListener.onLocationChanged(amapLocation);

                // The old marker is removed before setMapData places a new one at the fix.
                if (marker != null) {
                    Log.i("TAG", "移除marker");
                    marker.remove();
                }
                setMapData(amapLocation);

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // On failure the fields and map stay unchanged, and only a toast is shown.
                ToastUtils.show(mContext,"定位失败，请打开定位服务或gps后重试");


            }
        }
    }

    /**
     * Of the values read, only longitude, latitude, city, district, street and street number are
     * kept; the other getter results are discarded.
     */
    public void setMapData(AMapLocation amapLocation) {
        //定位类型
        amapLocation.getLocationType();
        //获取经度
        longitude = amapLocation.getLongitude();
        //获取纬度
        latitude = amapLocation.getLatitude();
        //获取精度信息
        amapLocation.getAccuracy();
        //方向角
        amapLocation.getBearing();
        //获取当前设备的移动速度。单位是米/秒。
        amapLocation.getSpeed();
        //获取定位类型标识码
        amapLocation.getLocationType();

        amapLocation.getAddress();//地址

        amapLocation.getCountry();//国家
        amapLocation.getProvince();//省

        city = amapLocation.getCity();//城市
        district = amapLocation.getDistrict();//城区
        street = amapLocation.getStreet();//街道
        streetNum = amapLocation.getStreetNum();//门牌号

        // String.valueOf keeps the full double text; for example, 121.473701 becomes "121.473701",
        // which onClick later cuts to 10 characters.
        input_jingdu = String.valueOf(longitude);
        input_weidu = String.valueOf(latitude);

        etDwJd.setText(input_jingdu);
        etDwWd.setText(input_weidu);
        // The address is the four parts joined with no separator.
        etDwXxdz.setText(city + district + street + streetNum);

        // Zoom is set to 15 first, and the next move only recentres, so the zoom level is kept.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

        // mLp is recorded here so later keyword searches centre on this fix.
        mLp = new LatLonPoint(latitude, longitude);   //定位中心点
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));  //移动地图 定位在中心点
        setMarker(new LatLng(latitude, longitude));
    }

    /**
     * Builds the marker icon from an inflated layout, removes any existing marker and keeps the
     * new one in marker.
     */
    public void setMarker(LatLng latLng) {


        markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);// Marker不可拖动
        markerOptions.infoWindowEnable(false);
        View markerView2 = LayoutInflater.from(this).inflate(R.layout.map_marker_default_icon, mapView, false);
        ImageView iv = markerView2.findViewById(R.id.iv);
        iv.setImageResource(R.mipmap.map_screen_default);
        markerOptions.icon(BitmapDescriptorFactory.fromView(markerView2));
        if (marker != null) {
            marker.remove();
        }
        marker = aMap.addMarker(markerOptions);

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Stored so onLocationChanged can pass each fix to the map.
        mListener = listener;

    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;

    }

    /*
     * 释放定位
     */
    @Override
    public void onDestroy() {
        // The map view is destroyed first, then the location client is stopped and destroyed.
        super.onDestroy();

        if (mapView != null) {
            //销毁地图
            mapView.onDestroy();
        }
        //销毁定位
        if (mLocationClient != null) {
            //销毁定位客户端，销毁后资源不可用
            mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mLocationClient.onDestroy();//销毁定位客户端，销毁后资源不可用
        }

    }

    /*
    * 回到前台
     */
    @Override
    public void onResume() {
        super.onResume();
        // MapView needs these lifecycle calls forwarded to manage its rendering and state.
        mapView.onResume();
    }

    /**
     * 不在前台
     */
    @Override
    public void onPause() {
        super.onPause();

        mapView.onPause();
    }

    /**
     * 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，
     * 保存地图当前的状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRight: //提交
                Intent intent = new Intent();

                // checkData also copies the trimmed field texts into the input values used below.
                if (checkData()) {
                    // Plain truncation with no rounding: "31.2304160123" keeps its first 9
                    // characters, "31.230416", and "121.4737010123" keeps 10, "121.473701".
                    if (input_weidu.length()>9){
                        input_weidu = input_weidu.substring(0,9);
                    }
                    if (input_jingdu.length()>10){
                        input_jingdu = input_jingdu.substring(0,10);
                    }
                    LogUtils.d(TAG,"input_jingdu=" + input_jingdu);
                    LogUtils.d(TAG,"input_weidu=" + input_weidu);

                    // The caller reads "lat", "lng", "address" and, if present, "title" from the
                    // result intent.
                    intent.putExtra("lat", input_weidu);
                    intent.putExtra("lng", input_jingdu);
                    intent.putExtra("address", input_address);

                    // input_scmc is set only when the source is "shangchao", so other callers
                    // never receive "title".
                    if (!TextUtils.isEmpty(input_scmc)) {
                        intent.putExtra("title", input_scmc);

                    }

                    // The result code is the literal 200 rather than RESULT_OK, so the caller must
                    // compare against 200.
                    setResult(200, intent);
                    finish();
                }


                break;

            case R.id.back:
                finish();
                break;

            // Opens the location permission prompt.
            case R.id.ll_map_location: //定位
                showDialogLocation();
                break;
        }
    }


    /**
     * Bottom-anchored, full-width prompt; both buttons store true under
     * Config.PERMISSION_LOCATION, whatever the user picks.
     */
    private void showDialogLocation() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        final LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_location, null);
        TextView cancel = view.findViewById(R.id.tv_location_cancel);
        TextView confirm = view.findViewById(R.id.tv_location_confirm);

        alertDialog.setView(view);
        final AlertDialog dialog = alertDialog.create();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                SPUtils.put(mContext, Config.PERMISSION_LOCATION, true);
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If coarse location is not yet granted, the explanation dialog is shown at the
                // top while the system permission request runs.
                int permissionCheck1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION);
                if (permissionCheck1 != PackageManager.PERMISSION_GRANTED) { //没有进行访问位置权限授予，要申请
                    showDialogExplain();
                }
                // The request goes out even if permission is already held; request code 1 matches
                // onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                dialog.cancel();
                SPUtils.put(mContext, Config.PERMISSION_LOCATION, true);
            }
        });

        dialog.show();

        // Window size, gravity and background are changed after show(), once the dialog has a
        // window.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM); //决定dialog 的显示位置
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);  //隐藏软键盘
        window.setBackgroundDrawableResource(R.drawable.bg_dialog_location);
    }

    private void showDialogExplain() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_explain, null);
        TextView title = view.findViewById(R.id.tv_explain_title);
        TextView content = view.findViewById(R.id.tv_explain_content);
        alertDialog.setView(view);
        // Kept in the field so the permission result can cancel it.
        dialog = alertDialog.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP); //决定dialog 的显示位置
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);  //隐藏软键盘
        window.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Index 1 is ACCESS_FINE_LOCATION, the second entry of the requested array, so
                // only the fine-location grant counts as success.
                if (grantResults.length > 0 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // The location request is restarted after a 500 ms delay, and the explanation
                    // dialog is closed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLocationClient.startLocation();
                        }
                    }, 500);

                    if (dialog != null) {
                        dialog.cancel();
                    }
                } else {
                    ToastUtils.show(mContext, "您拒绝了定位权限");
                    // A denial also stores the preference flag, the same as pressing cancel in the
                    // prompt.
                    SPUtils.put(mContext, Config.PERMISSION_LOCATION, true);
                    if (dialog != null) {
                        dialog.cancel();
                    }
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /*
      是否 有数据 可以提交
       */
    public boolean checkData() {
        if (StringUtil.isEmpty(etDwJd.getText().toString().trim())) {
            ToastUtils.show(mContext, "请输入经度");
            return false;
        }
        input_jingdu = etDwJd.getText().toString().trim();

        if (StringUtil.isEmpty(etDwWd.getText().toString().trim())) {
            ToastUtils.show(mContext, "请输入纬度");
            return false;
        }
        input_weidu = etDwWd.getText().toString().trim();

        if (StringUtil.isEmpty(etDwXxdz.getText().toString().trim())) {
            ToastUtils.show(mContext, "请输入详细地址");
            return false;
        }
        input_address = etDwXxdz.getText().toString().trim();

        // Only when the "laiyuan" extra is "shangchao" is a selected business area required and
        // sent back as "title"; other sources, or none, skip this check.
        if ("shangchao".equals(laiyuan)) {
            if (StringUtil.isEmpty(et_dw_scmc.getText().toString().trim())) {
                ToastUtils.show(mContext, "请选择商超");
                return false;
            }
            input_scmc = et_dw_scmc.getText().toString().trim();
        }

        return true;

    }


    /**
     * The marker and coordinates update at once; the address arrives later in onRegeocodeSearched.
     * mLp is not changed here.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        setMarker(latLng);
        //根据经纬度 来反查 地址
        etDwJd.setText(String.valueOf(latLng.longitude));
        etDwWd.setText(String.valueOf(latLng.latitude));

        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);

        // Searches within 200 metres of the tapped point, with the point given in AMap
        // coordinates.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200f,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        /* 逆地理编码查询  */
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);

    }

    /**
     * Forward geocoding is never requested, so this callback does nothing.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // 1000 is the AMap services success code; any other code leaves the address field
        // unchanged and shows a toast.
        if (rCode == 1000) {// 转换成功
            //详细地址
            etDwXxdz.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        } else {
            ToastUtils.show(mContext, "转换报错");
        }

    }
}
