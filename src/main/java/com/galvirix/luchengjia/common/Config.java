/*
 * Central holder of app-wide state, all of it static: fixed SharedPreferences key names and
 * constants, plus mutable login, route, location and OSS credential fields that any class can read
 * or overwrite. MyApplication.onCreate fills Login_TOKEN and the route fields from
 * SharedPreferences under the keys declared here. OkhttpUtil reads Login_TOKEN on every request it
 * builds, so the value current at that moment decides whether an Authorization header is sent.
 */
package com.galvirix.luchengjia.common;

import com.alibaba.sdk.android.oss.OSS;

/**
 * 全局配置：SharedPreferences 的 key、登录状态、线路与定位信息
 */
public class Config {
    //-------------------------------SP key
    public static final String TOKEN = "token";
    /**
     * Stored data is looked up by these exact strings, so renaming a value makes anything already
     * saved under the old name unreachable.
     */
    public static final String EXPIRE = "expire";
    public static final String USER_BEAN = "user_bean";
    public static final String JPUSH_STATUS = "jpush_status";
    public static final String APK_VERSIONCODE = "apk_versioncode";
    public static final String APK_VERSIONNAME = "apk_versionname";
    public static final String APK_DESCRIPTION = "apk_description";
    public static final String APK_URL = "apk_url";
    public static final String APK_IS_COMPEL = "apk_is_compel";
    public static final String CHOOSE_IDENTITY = "choose_identity";
    public static final String CHOOSE_IDENTITY_ID = "choose_identity_id";
    public static final String CITY_JSON = "city_json";
    public static final String PERMISSION_LOCATION = "permission_location";
    public static final String SPSetTravel = "sp_set_travel";
    /**
     * Each SP* key from here down stores the route field of the same stem declared further below;
     * MyApplication reads all eleven of them back at startup.
     */
    public static final String SPstartCityName = "sp_start_city_name";
    public static final String SPstartAreaName = "sp_start_area_name";
    public static final String SPstartAreaNameCode = "sp_start_area_name_code";
    public static final String SPendCityName = "sp_end_city_name";
    public static final String SPendCityNameCode = "sp_end_city_name_code";
    public static final String SPendAreaName = "sp_end_area_name";
    public static final String SPendAreaNameCode = "sp_end_area_name_code";
    public static final String SPuserTravelLineName = "sp_user_travel_line_name";
    public static final String SPuserTravelLineNameCode = "sp_user_travel_line_name_code";
    public static final String SPstartAllName = "sp_start_all_name";
    public static final String SPendAllName = "sp_end_all_name";

    //-------------------------------常量
    public static final String BASE_TOKEN = "Bearer ";
    public static final String ClientId = "luchengjia-android-client";
    public static final String GAODE_MAP_STYLE_ID = "";
    public static final String OSS_FILE = "luchengjia/";
    public static final String OSS_FILE_url = "http://luchengjia.oss-cn-hangzhou.aliyuncs.com/";

    //-------------------------------登录
    public static String Login_TOKEN = "";
    /**
     * MyApplication.onCreate restores only Login_TOKEN from this group; these fields start empty
     * or false in every new process.
     */
    public static String LOGIN_userType = "";
    public static String LOGIN_WX_STATUS = "";
    public static String MOBILE = "";
    public static boolean MODEL_IS_SHOW = false;

    //-------------------------------线路
    public static String startCityName = "全国";
    /**
     * Every route name and code starts as the same placeholder text. These are also the defaults
     * passed to SPUtils at startup.
     */
    public static String startAreaName = "全国";
    public static String startAreaNameCode = "全国";
    public static String endCityName = "全国";
    public static String endCityNameCode = "全国";
    public static String endAreaName = "全国";
    public static String endAreaNameCode = "全国";
    public static String userTravelLineName = "全国";
    /**
     * The one route default that differs: the line code starts as "0" rather than the placeholder
     * text used by the other route fields.
     */
    public static String userTravelLineNameCode = "0";
    public static String startAllName = "全国";
    public static String endAllName = "全国";

    //-------------------------------定位
    public static String LATITUDE = "";
    /**
     * Location values are kept as Strings and stay empty until some code assigns them.
     */
    public static String LONGITUDE = "";
    public static String cityCode = "";
    public static String cityName = "";
    public static String areaId = "";
    public static String serviceAreaId = "";

    //-------------------------------阿里OSS临时凭证
    public static boolean StsToken = false;
    /**
     * Shared OSS client, null until assigned; it sits next to the three credential strings below,
     * which start empty.
     */
    public static OSS StsOss;
    public static String StsToken_AccessKeyId = "";
    public static String StsToken_SecretKeyId = "";
    public static String StsToken_SecurityToken = "";
}
