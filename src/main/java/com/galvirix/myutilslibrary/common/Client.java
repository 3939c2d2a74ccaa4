/*
 * Collects the server endpoint addresses as string constants, each built by joining the base
 * address with a relative path. Some constants end in a slash and act as prefixes, so callers
 * append an id or a further path segment to them. Several resources come as a pair: a "page"
 * address for paged lists and a bare or slash-ended address for single records. Because they are
 * static final compile-time strings, callers read them directly without creating an instance.
 */
package com.galvirix.myutilslibrary.common;

/**
 * Holds only constants and is never meant to be instantiated for state.
 */
public class Client {

    // 基地址
    public static final String BASE_URL = "http://api.supervision.example/api/supervision/";

    // 版本
    public static final String VERSION_GETNEW = BASE_URL + "version/sysplatformedition/getNew";

    // 登录
    public static final String LOGIN = BASE_URL + "api/login";
    /**
     * This shares the same prefix as LOGIN, so both resolve to the base address followed by an
     * "api/" path.
     */
    public static final String LOGOUT = BASE_URL + "api/logout";
    //首页个数
    public static final String WEIHU_COUNT = BASE_URL+  "api/maintain/maintainCount";
    //商户基础信息
    public static final String RESINFO_GETRESCOUNT = BASE_URL+  "api/resinfo/getResCount";
    //设备部署
    public static final String RESINFO_GETRESPAGE = BASE_URL+  "api/resinfo/getResPage";
    //商户数量
    public static final String ShanghuCount = BASE_URL+  "api/resinfo/getMerCount";
    //设备当前状态
    public static final String EQUIPMENTINFO = BASE_URL+  "report/equipmentinfo/";
    //信息动态列表
    public static final String HDXRNBOTICE_USERPAGE = BASE_URL+  "api/hdxrnotice/userpage";
    //信息动态详情
    public static final String HDXRNBOTICE_ID = BASE_URL+  "api/hdxrnotice/";
    //标准账本-列表
    public static final String STANDBOOKMONITOR_PAGE = BASE_URL+  "api/standbookmonitor/page";
    //标准账本ID
    public static final String STANDBOOKMONITOR_ID = BASE_URL+  "api/standbookmonitor/";

    /**
     * The trailing slash means the caller appends a record id before sending the request.
     */
    public static final String XIUGAIZHUANGTAI = BASE_URL+  "api/resinfo/update/";
    /**
     * This is also a prefix that needs an id appended.
     */
    public static final String UPDATE =BASE_URL+   "api/resinfo/getupdateinfo/";

    //商户信息列表
    public static final String ShanghuInfo =BASE_URL+   "api/resinfo/page";
    //根据商户信息ID获取
    public static final String SHANGHUCONTENT_BY_ID =BASE_URL+   "api/resinfo/";
    //用户信息
    public static final String USER_INFO =BASE_URL+   "api/sys/user/info";
    //店铺本地运维列表
    public static final String WEIHU_LIST =BASE_URL+   "api/maintain/maintainResList";
    //信息动态列表
    public static final String WEIHU_MESLIST =BASE_URL+   "api/maintain/maintainMesList";
    //信息动态详情列表
    public static final String WEIHU_MESDETAIL =BASE_URL+   "api/maintain/maintainMesDetail";
    //信息巡检列表
    public static final String WEIHU_PATROL =BASE_URL+   "api/maintain/maintainPatrol";

    //关于我们关于应用
    public static final String ABOUT_INTRODUCE =BASE_URL+   "api/copyWriting/introduce";
    /**
     * Pairs with ABOUT_INTRODUCE under the same copyWriting path and differs only in the final
     * segment.
     */
    public static final String ABOUT_AGREEMENT =BASE_URL+   "api/copyWriting/prot";

    //地区列表 获取顶层
    public static final String AREA_LIST =BASE_URL+   "api/sys/area/list";

    //地区列表 获取底层
    public static final String AREA_NEARLIST =BASE_URL+   "api/sys/area/nearlist";

    //商户的证件类型
    public static final String  FAREN= BASE_URL+   "api/reslegalpersoninfo/";

    //发送验证
    public static final String USER_SENDCAPTCHA = BASE_URL+"api/sys/user/sendcaptcha";

    //验证成功后-无密码修改手机
    public static final String USER_CHECKMOBILE = BASE_URL+"api/sys/user/checkMobile";

    //验证码验证成功后-有密码修改手机
    public static final String USER_MOBILE = BASE_URL+"api/sys/user/mobile";


    /**
     * 已有密码，登录后，修改密码
     */
    public static final String USER_PASSWORD = BASE_URL+"api/sys/user/password";

    //未登录，根据验证码，重置密码
    public static final String FORGET_PASSWORD = BASE_URL+"api/sys/user/forgetPassword";

    //处罚管理
    public static final String PROCERATIOINFO_LIST = BASE_URL+"api/proceratioinfo/list";
    /**
     * Same resource as PROCERATIOINFO_LIST, but this one is the paged listing.
     */
    public static final String PROCERATIOINFO_PAGE = BASE_URL+"api/proceratioinfo/page";

    //资格取消
    public static final String DISQUALIFICATION  = BASE_URL+"api/casedisqualification/list";

    //续费
    public static final String SUPERVISIONBILLS_ID = BASE_URL+"api/supervisionbills/";
    /**
     * The paged listing, whereas SUPERVISIONBILLS_ID is the slash-ended prefix for a single bill.
     */
    public static final String SUPERVISIONBILLS_PAGE = BASE_URL+"api/supervisionbills/page";
    //创建订单号
    public static final String SUPERVISIONBILLS =BASE_URL+   "api/supervisionbills";




    /**
     * Differs from HDXRNBOTICE_USERPAGE only in the final path segment.
     */
    public static final String HDXRNBOTICE_PAGE = BASE_URL+  "api/hdxrnotice/page";
    /**
     * The bare resource path without the trailing slash that HDXRNBOTICE_ID has, so the two must
     * not be confused when appending ids.
     */
    public static final String HDXRNBOTICE = BASE_URL+  "api/hdxrnotice";

    /**
     * The bare resource path, paired with the paged listing below.
     */
    public static final String HDXRREPORTINGINFORMATION = BASE_URL+  "api/hdxrreportinginformation";

    public static final String HDXRREPORTINGINFORMATION_PAGE = BASE_URL+  "api/hdxrreportinginformation/page";


}
