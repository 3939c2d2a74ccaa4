/*
 * Lets the user pick a start area, an end city and area, and a travel route, then sends that
 * choice to the server and stores it locally. initView starts the area-tree request, whose
 * response initJsonData turns into parallel per-level lists that feed the three-level picker. It
 * also seeds the selection fields from static Config values. The start can come from the picker or
 * from a location fix. With a start and end set, a route query fills a one-column picker;
 * confirming copies the selection into Config and SharedPreferences, then setRoute PUTs it and
 * finishes the activity on success.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.galvirix.luchengjia.MainActivity;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.BaseBeanBoolean;
import com.galvirix.luchengjia.bean.area.AreaListBean;
import com.galvirix.luchengjia.bean.area.ProvinceBean;
import com.galvirix.luchengjia.bean.login.TravelLineBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.common.MyApplication;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Screen whose views are bound by ButterKnife; the private fields hold the selection being edited,
 * which reaches Config and preferences only when the user confirms.
 */
public class ChooseRouteActivity extends BaseActivity {

    private static final String TAG = "ChooseRouteActivity";
    @BindView(R.id.iv_choose_route_dingwei)
    ImageView ivChooseRouteDingwei;
    @BindView(R.id.tv_choose_route_start_title)
    TextView tvChooseRouteStartTitle;
    @BindView(R.id.tv_choose_route_start)
    TextView tvChooseRouteStart;
    @BindView(R.id.view_choose_route_1)
    View viewChooseRoute1;
    @BindView(R.id.view_choose_route_2)
    View viewChooseRoute2;
    @BindView(R.id.tv_choose_route_end_title)
    TextView tvChooseRouteEndTitle;
    @BindView(R.id.tv_choose_route_end)
    TextView tvChooseRouteEnd;
    @BindView(R.id.view_choose_route_3)
    View viewChooseRoute3;
    @BindView(R.id.tv_choose_route_route_title)
    TextView tvChooseRouteRouteTitle;
    @BindView(R.id.tv_choose_route_route)
    TextView tvChooseRouteRoute;
    @BindView(R.id.tv_choose_route_choose)
    TextView tvChooseRouteChoose;

    @BindView(R.id.view_choose_route_01)
    View viewChooseRoute01;
    @BindView(R.id.view_choose_route_02)
    View viewChooseRoute02;

    @BindView(R.id.tv_next)
    TextView tv_next;

    private Context mContext;

    /**
     * Province level of the cascading picker; initJsonData replaces it with the parsed list, and
     * index i here matches index i of the city and area lists below.
     */
    private List<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * City beans indexed [province][city], same shape as options2Items; kept so a picked position
     * can be turned back into a city name and id.
     */
    private ArrayList<ArrayList<ProvinceBean.ChildrenBeanX>> cityItems = new ArrayList<>();
    /**
     * City names shown in the picker's second column, one inner list per province.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area beans indexed [province][city][area]; a city with no areas still gets one blank bean,
     * so index 0 always exists for the third column.
     */
    private ArrayList<ArrayList<ArrayList<ProvinceBean.ChildrenBeanX.ChildrenBean>>> areaItems = new ArrayList<>();//所有区的数据
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//所有区的名称
    /**
     * Builder and dialog created by showDialogExplain.
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    private Intent intent;

    private String choose;
    private String from;

    /**
     * Start area code comes from the picker or from the location adCode; the end city code goes to
     * the route query, and the end area code goes to setRoute.
     */
    private String startAreaNameCode;
    private String endAreaNameCode;
    private String endCityNameCode;
    private String userTravelLineNameCode;
    private String startCityNameCode;

    private String startCityName;//起点
    private String startAreaName;//起点
    private String endCityName;
    private String endAreaName;
    private String userTravelLineName;

    //添加起点终点的全称。
    private String endAllName;
    private String startAllName;


    /**
     * Read from preferences in initView; it turns true once the location prompt has been answered
     * with either button, so later launches skip the prompt.
     */
    private boolean perssion_location = false;
    /**
     * Only the first tap on the locate icon in this activity instance may show the location
     * prompt.
     */
    private boolean isFirst = true;//是否是第一次定位



    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_route;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        setTitle("请设置您的线路");

        from = getIntent().getStringExtra("from");

        // Read once here; showDialogLocation writes the preference, but this field is not re-read
        // during this activity's life.
        getSysAreaList();
        perssion_location = (boolean) SPUtils.get(mContext, Config.PERMISSION_LOCATION, false);

        //设置输入框中出现出发点和终点
        if (!StringUtil.isEmpty(Config.startAllName) && Config.startAllName != "全国") {
            startAllName = Config.startAllName;
            tvChooseRouteStart.setText(Config.startAllName);
        }
        if (!StringUtil.isEmpty(Config.endAllName) && Config.endAllName != "全国") {
            endAllName = Config.endAllName;
            tvChooseRouteEnd.setText(Config.endAllName);
        }

        if (!StringUtil.isEmpty(Config.startCityName) && Config.startCityName != "全国") {
            startCityName = Config.startCityName;
        }
        if (!StringUtil.isEmpty(Config.startAreaName) && Config.startAreaName != "全国") {
            startAreaName = Config.startAreaName;
        }
        if (!StringUtil.isEmpty(Config.endCityName) && Config.endCityName != "全国") {
            endCityName = Config.endCityName;
        }
        if (!StringUtil.isEmpty(Config.endAreaName) && Config.endAreaName != "全国") {
            endAreaName = Config.endAreaName;
        }
        if (!StringUtil.isEmpty(Config.userTravelLineName) && Config.userTravelLineName != "全国") {
            userTravelLineName = Config.userTravelLineName;
            tvChooseRouteRoute.setText(Config.userTravelLineName);
        }
        if (!StringUtil.isEmpty(Config.userTravelLineNameCode) && Config.userTravelLineNameCode != "0") {//线路id
            userTravelLineNameCode = Config.userTravelLineNameCode;
        }
        if (!StringUtil.isEmpty(Config.startAreaNameCode) && Config.startAreaNameCode != "全国") {
            startAreaNameCode = Config.startAreaNameCode;
        }
        if (!StringUtil.isEmpty(Config.endAreaNameCode) && Config.endAreaNameCode != "全国") {
            endAreaNameCode = Config.endAreaNameCode;
        }
        if (!StringUtil.isEmpty(Config.endCityNameCode) && Config.endCityNameCode != "全国") {
            endCityNameCode = Config.endCityNameCode;
        }


        // The watchers are added after the seeding above, so the seeded route text is not cleared
        // by those setText calls. Any later change to the start or end text, from the picker or
        // from a location fix, clears the route text. Because the confirm button checks that text
        // first, the user must pick a route again before confirming.
        tvChooseRouteStart.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //起点改变后，清空已选线路
                tvChooseRouteRoute.setText("");
            }
        });

        tvChooseRouteEnd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //终点改变后，清空已选线路
                tvChooseRouteRoute.setText("");
            }
        });

    }








    //获取线路
    public void getUserTravelLine() {

        // Sends the start area code and end city code as query parameters. The loading dialog is
        // dismissed on failure, on response and on a thrown exception.
        showFragmentDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("fromAreaCode", startAreaNameCode);
        map.put("toCityCode", endCityNameCode);

        LogUtils.d(TAG, "getUserTravelLine.json" + new Gson().toJson(map));
        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/common/route/query", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                    dismissFragmentDialog();
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, "http://203.0.113.10:8080/common/route/query");
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    dismissFragmentDialog();
                    String json = response.toString();
                    LogUtils.d(TAG, "getUserTravelLine.json:" + json);
                    // Success is judged by the code field in the parsed body, not by the HTTP
                    // status. Code 200 with a non-empty list opens the route picker, and an empty
                    // or null list only shows a toast.
                    TravelLineBean travelLineBean = JsonUtils.json2Bean(json, TravelLineBean.class);
                    int status = travelLineBean.getCode();
                    if (status == 200) {
                        List<TravelLineBean.DataBean> travelLineBeanData = travelLineBean.getData();
                        if (travelLineBeanData == null || travelLineBeanData.size() == 0) {
                            ToastUtils.show(mContext, "没有线路！");
                        } else {
                            //显示选择线路列表
                            showWheelPickOneItem(tvChooseRouteRoute, travelLineBeanData);

                        }
                    } else {
                        // Any other body code is passed to RequestMsgUtil.checkCode together with
                        // the server's message.
                        RequestMsgUtil.checkCode(mContext, status, travelLineBean.getMsg(), "http://203.0.113.10:8080/common/route/query");
                    }
                }
            });
        } catch (Exception e) {
            // Covers only exceptions thrown while issuing the request; errors after that arrive
            // through onFailure.
            e.printStackTrace();
            dismissFragmentDialog();
        }
    }

    /**
     * @describe 路线选择框
     */
    public void showWheelPickOneItem(final TextView mTextView, List<TravelLineBean.DataBean> travelLineData) {
        // Builds name and id lists in the same order, so the selected index maps straight back to
        // the route id. For example, with data [{id 7, name A}, {id 9, name B}], picking index 1
        // shows "B" and sets userTravelLineNameCode to "9". The confirm step requires that code to
        // be non-empty.
        hideInput();
        final List<String> list_item = new ArrayList<>();
        final List<Integer> list_item_id = new ArrayList<>();
        for (int i = 0; i < travelLineData.size(); i++) {
            list_item.add(travelLineData.get(i).getName());
            list_item_id.add(travelLineData.get(i).getId());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTextView.setText(list_item.get(options1));
                userTravelLineName = list_item.get(options1);
                // The id is stored as a string because Config and the preference keys hold
                // strings.
                userTravelLineNameCode = "" + list_item_id.get(options1);
            }
        }).setLineSpacingMultiplier(2.0f)
                .build();
        pvOptions.setPicker(list_item);
        pvOptions.show();

    }

    //获取区域信息
    public void getSysAreaList() {
        // Requests the whole area tree with no parameters. The shared loading dialog is dismissed
        // on every path.
        showFragmentDialog("");
        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/common/area/tree", new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, "http://203.0.113.10:8080/common/area/tree");
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    dismissFragmentDialog();
                    String json = response.toString();
                    AreaListBean areaListBean = JsonUtils.json2Bean(json, AreaListBean.class);
                    int status = areaListBean.getCode();
                    if (status == 200) {
                        // Only the data part is serialized back to JSON, because parseData expects
                        // a bare JSON array string.
                        json = JsonUtils.bean2Json(areaListBean.getData());
                        //存储区域信息
                        SPUtils.put(mContext, Config.CITY_JSON, json);
                        initJsonData(json);

                    } else {
                        RequestMsgUtil.checkCode(mContext, status, areaListBean.getMsg(), "http://203.0.113.10:8080/common/area/tree");
                    }
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    //获取位置信息
    public void getLocation() {
        // The callback writes both this activity's start fields and global Config location values.
        // It runs even when the fix failed: then an error toast appears and the city becomes "全国",
        // but province, district, codes and coordinates are still read from the location object.
        showFragmentDialog("");
        MyApplication.getCurrentLocation(new MyApplication.MyLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation location) {

                dismissFragmentDialog();

                String city;
                String province, area, address, street_num;
                LogUtils.d(TAG, "location.toStr();=" + location.toStr());
                LogUtils.d(TAG, "location.getLocationDetail()=" + location.getLocationDetail());
                if (location.getErrorCode() != 0) {
                    ToastUtils.show(mContext, location.getErrorInfo());
                    city = "全国";
                } else {
                    city = location.getCity();
                }
                province = location.getProvince();
                area = location.getDistrict();
                address = location.getStreet();
                street_num = location.getStreetNum();
                String adCode = location.getAdCode();
                LogUtils.d(TAG, "adcode=" + adCode);
                // Replaces the last two characters of the adCode with "00". For example, "110105"
                // becomes "110100", while a code of two characters or fewer is kept unchanged.
                Config.areaId = adCode.length() > 2 ? adCode.substring(0, adCode.length() - 2) + "00" : adCode;//定位失败时adCode为空
                Config.cityName = city;

                // Config's start area is overwritten as soon as the fix arrives, before the user
                // confirms any route.
                Config.startAreaNameCode = location.getAdCode();
                Config.startAreaName = location.getDistrict();

                String cityCode = location.getCityCode();
                double lon = location.getLongitude();
                double lat = location.getLatitude();
                // Config.cityCode receives the adCode; the location's own city code is only
                // logged.
                Config.cityCode = adCode;
                // These coordinates are what setRoute later sends as the start position.
                Config.LONGITUDE = String.valueOf(lon);
                Config.LATITUDE = String.valueOf(lat);
                //选择起点
                tvChooseRouteStart.setText(province + city + area);
                startCityName = city;
                startAreaName = area;
                startAreaNameCode = adCode;
                startAllName = province + city + area;

                LogUtils.d(TAG, "location.toStr();=" + location.toStr());
                LogUtils.d(TAG, "adCode=" + adCode + ",cityCode=" + cityCode);
                LogUtils.d(TAG, "longitude=" + Config.LONGITUDE + ",latitude=" + Config.LATITUDE);
            }
        });
    }


    /**
     * Bottom prompt that asks before requesting location permission. Both buttons store
     * PERMISSION_LOCATION = true, so a later launch goes straight to the permission check instead
     * of this prompt.
     */
    private void showDialogLocation() {
        final LinearLayout layout;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_location, null);
        TextView tv_location_cancel = (TextView) layout.findViewById(R.id.tv_location_cancel);
        TextView tv_location_confirm = (TextView) layout.findViewById(R.id.tv_location_confirm);
        builder.setView(layout);
        final AlertDialog alertDialog = builder.create();
        tv_location_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                SPUtils.put(mContext, Config.PERMISSION_LOCATION, true);//第一次点击地址，然后直接点击退出，没有获取地址时以此来判断
            }
        });
        tv_location_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When coarse location is not yet granted, an explanation dialog is shown at the
                // top. The system request for coarse and fine location, with request code 1, is
                // made either way. This method does not start getLocation itself.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    showDialogExplain();
                }
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                alertDialog.cancel();
                SPUtils.put(mContext, Config.PERMISSION_LOCATION, true);//第一次点击地址，然后直接点击退出，没有获取地址时以此来判断
            }
        });
        alertDialog.show();
        // Window attributes are changed after show(), so the dialog spans the full width, wraps
        // its height and sits at the bottom.
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);//显示在底部
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setBackgroundDrawableResource(R.drawable.bg_dialog_location);
    }

    /**
     * Explanation dialog kept in the builder and dialog fields. It is shown at the top, and an
     * empty BitmapDrawable replaces the default window background.
     */
    private void showDialogExplain() {
        final LinearLayout layout;
        builder = new AlertDialog.Builder(mContext);
        layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_explain, null);
        TextView tv_explain_title = (TextView) layout.findViewById(R.id.tv_explain_title);
        TextView tv_explain_content = (TextView) layout.findViewById(R.id.tv_explain_content);
        builder.setView(layout);
        dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setBackgroundDrawable(new BitmapDrawable());
    }




    /**
     * Type 1 fills the start fields and type 2 fills the end fields. The shown text joins the
     * province, city and area names; for example, province P, city C and area D give "PCD". A
     * blank area entry adds "". The start branch records only the area code, while the end branch
     * records both the city code, used by the route query, and the area code, used by setRoute.
     */
    private void showPickerView(final TextView textView, String title, final int type) {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ? options1Items.get(option1).getPickerViewText() : "")
                        + (options2Items.size() > 0 && options2Items.get(option1).size() > 0 ? options2Items.get(option1).get(option2) : "")
                        + (options2Items.size() > 0 && options3Items.get(option1).size() > 0 && options3Items.get(option1).get(option2).size() > 0 ? options3Items.get(option1).get(option2).get(option3) : "");
                switch (type) {
                    case 1://起点
                        startCityName = cityItems.get(option1).get(option2).getName();
                        startAreaName = areaItems.get(option1).get(option2).get(option3).getName() + "";
                        startAreaNameCode = areaItems.get(option1).get(option2).get(option3).getId() + "";
                        startAllName = tx;
                        break;
                    case 2://终点
                        endCityName = cityItems.get(option1).get(option2).getName();
                        endCityNameCode = cityItems.get(option1).get(option2).getId() + "";
                        endAreaName = areaItems.get(option1).get(option2).get(option3).getName() + "";
                        endAreaNameCode = areaItems.get(option1).get(option2).get(option3).getId() + "";
                        endAllName = tx;
                        break;
                }
                textView.setText(tx);
            }
        }).setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The three lists must line up: options2Items.get(i) has one entry per city of province i,
        // and options3Items.get(i).get(j) has at least one entry.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Each loop over province i appends exactly one entry to options2Items, cityItems,
     * options3Items and areaItems, which keeps their indexes aligned with options1Items.
     * options1Items is replaced, while the other four lists are appended to.
     */
    private void initJsonData(String result) {//解析数据
        ArrayList<ProvinceBean> jsonBean = parseData(result);//用Gson 转成实体
        options1Items = jsonBean;
        /**
         * 添加城市数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {
            //该省的城市列表
            ArrayList<ProvinceBean.ChildrenBeanX> cityList = new ArrayList<>();
            ArrayList<String> cityNameList = new ArrayList<>();
            //该省的所有地区列表
            ArrayList<ArrayList<ProvinceBean.ChildrenBeanX.ChildrenBean>> Province_AreaList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaNameList = new ArrayList<>();


            //该省的城市列表  循环添加 城市基本信息 到 cityList
            for (int j = 0; j < jsonBean.get(i).getChildren().size(); j++) {
                ProvinceBean.ChildrenBeanX cityBean = jsonBean.get(i).getChildren().get(j);
                String CityName = jsonBean.get(i).getChildren().get(j).getName();
                cityList.add(cityBean);//添加城市
                cityNameList.add(CityName);

                //该城市的所有地区列表
                ArrayList<ProvinceBean.ChildrenBeanX.ChildrenBean> City_AreaList = new ArrayList<>();
                ArrayList<String> City_AreaNameList = new ArrayList<>();

                //添加地区,判断是否有地区
                if (jsonBean.get(i).getChildren().get(j).getChildren() == null
                        || jsonBean.get(i).getChildren().get(j).getChildren().size() == 0) {
                    //添加空地址，防止空指针异常
                    City_AreaList.add(new ProvinceBean.ChildrenBeanX.ChildrenBean());
                    City_AreaNameList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getChildren().get(j).getChildren());

                    //添加地区列表
                    for (int z = 0; z < jsonBean.get(i).getChildren().get(j).getChildren().size(); z++) {
                        String AreaName = jsonBean.get(i).getChildren().get(j).getChildren().get(z).getName();
                        City_AreaNameList.add(AreaName);//添加该城市所有地区数据
                    }
                }


                // The bean list and the name list for a city are added together, so areaItems and
                // options3Items stay the same shape.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                Province_AreaNameList.add(City_AreaNameList);//添加该省所有地区数据

            }


            /**
             * 添加城市数据
             */
            options2Items.add(cityNameList);
            cityItems.add(cityList);


            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaNameList);
            areaItems.add(Province_AreaList);
        }

    }

    /**
     * Parses each array element into a ProvinceBean with Gson. If an exception occurs at element
     * k, parsing stops and the first k provinces are returned; invalid JSON gives an empty list.
     */
    public ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    @OnClick({R.id.tv_next, R.id.tv_choose_route_choose, R.id.tv_choose_route_route, R.id.tv_choose_route_start, R.id.iv_choose_route_dingwei, R.id.tv_choose_route_end_title, R.id.tv_choose_route_end})
    public void onViewClicked(View view) {
        // When verifyClickTime returns true, the click is dropped.
        if (verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_choose_route_dingwei://定位
                // On the first tap, the prompt is shown if it has not been answered yet. If it
                // has, the location is fetched only when coarse permission is granted. Later taps
                // fetch only when that permission is granted, so without it the tap does nothing.
                if (isFirst) {
                    if (!perssion_location) {
                        showDialogLocation();
                    } else {//已提示过定位权限
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            getLocation();
                        }
                    }
                    isFirst = false;//没点过地址，isFirst=true,点击过地址isFirst=false
                } else {//再次定位
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        getLocation();
                    }
                }


                break;

            case R.id.tv_choose_route_start://起点
                showPickerView(tvChooseRouteStart, "请选择起点", 1);
                break;
            case R.id.tv_choose_route_end://终点
                showPickerView(tvChooseRouteEnd, "请选择终点", 2);
                break;
            case R.id.tv_choose_route_route:
                // A route query needs non-empty start and end text and different start and end
                // city names. Cities are compared by name, so two districts of the same city are
                // rejected.
                if (StringUtil.isEmpty(tvChooseRouteStart.getText().toString())) {
                    ToastUtils.show(mContext, "请选择起点");
                } else if (StringUtil.isEmpty(tvChooseRouteEnd.getText().toString())) {
                    ToastUtils.show(mContext, "请选择终点");
                } else if (endCityName.equals(startCityName)) {
                    ToastUtils.show(mContext, "请勿选择相同的起点和终点");
                } else {
                    getUserTravelLine();
                }
                break;

            case R.id.tv_choose_route_choose://选择线路

                // Both the shown route text and the stored route id must be non-empty before the
                // selection is saved.
                if (StringUtil.isEmpty(tvChooseRouteRoute.getText().toString())) {
                    ToastUtils.show(mContext, "请选择路线");
                } else {
                    if (StringUtil.isEmpty(userTravelLineNameCode)) {
                        ToastUtils.show(mContext, "请选择路线");
                    } else {

                        // Config and preferences are updated before the server accepts the route,
                        // so they keep this selection even if setRoute fails.
                        Config.startCityName = startCityName;
                        Config.startAreaName = startAreaName;
                        Config.startAreaNameCode = startAreaNameCode;
                        Config.endCityName = endCityName;
                        Config.endCityNameCode = endCityNameCode;
                        Config.endAreaName = endAreaName;
                        Config.endAreaNameCode = endAreaNameCode;
                        Config.userTravelLineName = userTravelLineName;
                        Config.userTravelLineNameCode = userTravelLineNameCode;

                        Config.endAllName = endAllName;
                        Config.startAllName = startAllName;


                        SPUtils.put(mContext, Config.SPstartCityName, startCityName);
                        SPUtils.put(mContext, Config.SPstartAreaName, startAreaName);
                        SPUtils.put(mContext, Config.SPstartAreaNameCode, startAreaNameCode);
                        SPUtils.put(mContext, Config.SPendCityName, endCityName);
                        SPUtils.put(mContext, Config.SPendCityNameCode, endCityNameCode);
                        SPUtils.put(mContext, Config.SPendAreaName, endAreaName);
                        SPUtils.put(mContext, Config.SPendAreaNameCode, endAreaNameCode);
                        SPUtils.put(mContext, Config.SPuserTravelLineName, userTravelLineName);
                        SPUtils.put(mContext, Config.SPuserTravelLineNameCode, userTravelLineNameCode);

                        SPUtils.put(mContext, Config.SPendAllName, endAllName);
                        SPUtils.put(mContext, Config.SPstartAllName, startAllName);
                        // Finishing the activity happens only in setRoute's success branch.
                        setRoute();
                    }

                }

                break;
            case R.id.tv_next:
                // Skips route setup: it posts the "login" event, marks SPSetTravel as "0" and
                // closes the screen without saving any selection.
                EventBus.getDefault().post(new MessageEvent("login"));
                SPUtils.put(mContext, Config.SPSetTravel, "0");
                finish();

                break;

        }
    }


    /**
     * Posts the "login" event, then opens MainActivity with CLEAR_TOP and NEW_TASK flags.
     */
    private void toMain() {
        EventBus.getDefault().post(new MessageEvent("login"));
        intent = new Intent(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Sends the route id, start area code, Config coordinates and end area code as a JSON body in
     * a PUT request. The coordinates are whatever Config holds, which getLocation updates;
     * choosing the start in the picker leaves them unchanged.
     */
    public void setRoute() {
        showFragmentDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("routeId", "" + userTravelLineNameCode);
        map.put("fromAreaCode", startAreaNameCode);
        map.put("fromLng", Config.LONGITUDE);
        map.put("fromLat", Config.LATITUDE);
        map.put("toAreaCode", endAreaNameCode);


        String json = new Gson().toJson(map);
        LogUtils.d(TAG, "setRoute.json" + json);
        try {
            OkhttpUtil.okHttpPutJson("http://203.0.113.10:8080/ucenter/user/navRecord", json, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                    dismissFragmentDialog();
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, "http://203.0.113.10:8080/ucenter/user/navRecord");
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    dismissFragmentDialog();
                    String json = response.toString();
                    LogUtils.d(TAG, "setRoute.json:" + json);
                    BaseBeanBoolean setRouteBean = JsonUtils.json2Bean(json, BaseBeanBoolean.class);
                    int status = setRouteBean.getCode();
                    // Body code 200 sets SPSetTravel to "1", posts the "login" event so listeners
                    // refresh, and closes the screen. Any other code goes to
                    // RequestMsgUtil.checkCode and the screen stays open.
                    if (status == 200) {

                        SPUtils.put(mContext, Config.SPSetTravel, "1");//设置成功，修改标志

                        EventBus.getDefault().post(new MessageEvent("login"));//刷新页面
                        finish();

                    } else {
                        RequestMsgUtil.checkCode(mContext, status, setRouteBean.getMsg(), "http://203.0.113.10:8080/ucenter/user/navRecord");
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while issuing the request reach here; the loading dialog is
            // dismissed so it does not stay on screen.
            e.printStackTrace();
            dismissFragmentDialog();
        }

    }

}
