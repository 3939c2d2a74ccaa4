/*
 * Collects the HTTP endpoint addresses as string constants. Each one is built by concatenation
 * from a single host root, so changing BASE moves every endpoint. Most entries append a path to
 * BASE_URL, which already ends in a slash, while others append to BASE with a leading double
 * slash. Some names share an identical path, so callers tell them apart only by how they issue the
 * request. All values are compile-time constants and are inlined into the code that uses them.
 */
package com.galvirix.luchengjia.common;

public class Client {
    /**
     * Host root with scheme and port and no trailing slash. Every other constant here is derived
     * from it.
     */
    public static final String BASE = "http://203.0.113.10:8080";//公网接口地址base
    /**
     * Adds the single separating slash, so BASE_URL plus "common/route/query" yields BASE followed
     * by /common/route/query.
     */
    public static final String BASE_URL = BASE + "/";
    public static final String TRAVEL_LINE = BASE_URL + "common/route/query";//出行路线查询
    public static final String WEATHER = BASE_URL + "common/weather/getGdWeather";//公网系统天气
    public static final String VERSION_GETNEW = BASE_URL + "common/app/checkUpgrade";//公网版本升级
    public static final String USER_INFO = BASE_URL + "api/sys/user/info";//公网用户信息
    public static final String USER_MOBILE = BASE_URL + "api/sys/user/mobile";//公网用户修改手机号修改
    public static final String USER_PASSWORD = BASE_URL + "api/sys/user/password";//公网用户修改登录密码
    public static final String AREA_LIST = BASE_URL + "api/sys/area/list";//公网获取地区底下的城市||获取全国xx市/区
    public static final String AREA_NEARLIST = BASE_URL + "api/sys/area/nearlist";//公网获取地区底下的最近邻区域
    public static final String SYSAREALIST = BASE_URL + "common/area/tree";//公网系统地区表对应服务区下-地区树形菜单
    public static final String FORGET_PASSWORD = BASE_URL + "api/sys/user/forgetpassword";//公网忘记密码
    public static final String NOTICE_LIST = BASE_URL + "api/notice";//公网app消息提醒
    public static final String NOTICE_CONTENT = BASE_URL + "api/notice/info";//公网app消息提醒-根据ID查询
    /**
     * Unlike the BASE_URL entries, this is BASE plus a path that starts with two slashes, so the
     * resulting address has a double slash right after the port.
     */
    public static final String USER_USERINFO = BASE + "//api/sys/user/userInfo";//公网用户信息获取
    public static final String USER_VIDEO_TYPE = BASE_URL + "api/sys/user/getidentitytype";//公网用户视频身份选择
    public static final String USER_UPDATEPHONE = BASE + "//api/sys/user/updatephone";//公网用户修改手机号
    public static final String USER_SENDCAPTCHAFGT = BASE + "//api/sys/user/sendcaptchafgt";//公网用户接收验证码
    public static final String LOGIN_SENDCODE = BASE_URL + "resource/sms/code";//公网登录 获取验证码
    public static final String LOGIN_SENDCODE_CHECK = BASE + "//api/sys/user/sendcaptchafgtbyuser";//公网登录 获取验证码
    public static final String CODE_LOGIN = BASE_URL + "auth/smsLogin";//公网登录/验证码登录
    public static final String USER_LOGIN = BASE_URL + "app/userLogin";//公网登录/密码登录
    public static final String LOGOUT = BASE_URL + "auth/logout";//公网登出
    public static final String USER_UNBIND_WX = BASE + "//api/sys/user/unBindWx";//公网解绑微信
    //    yxBanner 首页轮播
    public static final String INDEX_BANNER_DATA = BASE + "//yxBanner";//广告管理首页轮播图
    public static final String WX_INVITE = BASE + "//yxBanner/getp";//获取微信二维码
    //    overall 首页统计
    public static final String INDEX_TAB1 = BASE_URL + "mall/app/index";//首页统计
    public static final String INDEX_TAB1_NO_LOGIN = BASE_URL + "mall/app/index2";//首页未登录统计
    //    yxsuggest 公网yx意见反馈
    public static final String YXSUGGEST = BASE + "//api/yxSuggest";//公网yx意见反馈
    //    serviceType 设置用户服务范围
    public static final String SERVICE_TYPE_SETTING = BASE + "//serviceType";
    //    图片上传和阿里OSS
    public static final String OSS_UPLOAD = BASE_URL + "resource/oss/upload";
    /**
     * Separate from OSS_UPLOAD: this address is joined with the double-slash style, while the
     * upload path uses BASE_URL.
     */
    public static final String OSS_TOKEN = BASE + "//api/aliToken";//OSS临时凭证获取
    /* 新版图标接口 */
    public static final String EXPRESSWAY_SERVICE_CLASSA = BASE_URL + "mall/category/list";//获取高速服务分类A
    public static final String RECOMMEND_LIST = BASE_URL + "mall/shop/refresh";//获取高速服务分类B
    public static final String RESTAURANT_CONTENT = BASE_URL + "mall/shop/detail";//获取店铺详情
    public static final String RESTAURANT_LIST = BASE_URL + "mall/serviceArea/shop/common";//高速服务tab2 获取数据
    public static final String SERVICE_SHOP_LIST = BASE_URL + "mall/serviceArea/shop";//高速服务列表数据
    public static final String RESTAURANT_RIGHT = BASE_URL + "mall/shop/category/goods";//餐厅右侧列表获取
    public static final String GOODS_LIST = BASE_URL + "mall/goods/getAppGoods";//获取商品
    public static final String MALL_COMMENT_LIST = BASE_URL + "mall/comment";//查询商品评论
    public static final String GOUWUCHE_ADD = BASE_URL + "mall/cart";
    public static final String GOUWUCHE_ADD_LIST = BASE_URL + "mall/cart/cartAddByGoodsList";
    //    reduce 支付
    public static final String EXPERT_MY_MONEY_TIXIAN_LIST = BASE + "//api/etWithdrawal";//获取达人提现列表
    /**
     * Same string as EXPERT_MY_MONEY_TIXIAN_LIST, so listing and requesting withdrawals reach one
     * address and differ only in the call made.
     */
    public static final String EXPERT_MY_MONEY_TIXIAN = BASE + "//api/etWithdrawal";//达人提现
    public static final String EXPERT_MY_MONEY_WX_BIND = BASE + "//api/etWithdrawal/authorize";//达人绑定微信
    public static final String EXPERT_MY_MONEY_WX_BIND_STATUS = BASE + "//api/etWithdrawal/isOpendId";//获取达人是否绑定微信
    public static final String PAY = BASE + "//api/etConsult/pay";//公网支付接口
    //    Order 工单
    public static final String ORDER_CANCEL = BASE_URL + "mall/order/orderCancellationReason";//取消订单查询取消原因
    public static final String ORDER_CONTENT = BASE_URL + "mall/order/appOrderDetail";//查询订单详情
    public static final String ORDER_SUBMIT_FOOD = BASE_URL + "mall/order/submit";//提交订单数据
    public static final String ORDER_CONFIRM_FOOD = BASE_URL + "mall/order/confirm";//订单确认
    /**
     * Same path as MALL_COMMENT_LIST, so reading and submitting comments share one endpoint
     * string.
     */
    public static final String MALL_COMMENT_SUBMIT = BASE_URL + "mall/comment";//订单评价提交
    public static final String ORDER_LIST = BASE_URL + "mall/order/orderList";//订单列表
    //    ScreenProductCategory 商品筛选分类
    public static final String ORDER_FILTER_TYPE = BASE_URL + "mall/category/siftList";//公网商品首页筛选：获取所有分类

    //    m1 获取搜索历史记录接口
    public static final String SEARCH_HISTORY = BASE_URL + "common/search-his";//获取搜索历史记录接口
    /**
     * Identical to SEARCH_HISTORY; reading and deleting history reuse one path.
     */
    public static final String SEARCH_HISTORY_DEL = BASE_URL + "common/search-his";//删除搜索历史记录接口

    //    login 登录处理
    public static final String LOGIN_BINDCHECK = BASE + "//api/mobileBand";//公网判断手机号是否绑定微信
    public static final String LOGIN_WX = BASE + "//api/wxlogin";//公网微信登录
    public static final String LOGIN_BIND_MOBILE = BASE + "//api/mobile";//公网微信绑定手机号

    //    yunxingnotice 公网app消息提醒-获取未读消息条数
    public static final String NOTICE_NOTREADNUM = BASE + "//api/notice/notReadNum";//公网app消息提醒-获取未读消息条数
    public static final String NOTICE_ALLREAD = BASE + "//api/notice/updateAllRead";//公网app消息提醒-全部消息设置为已读
    //    yxprosubscribe 订阅
    public static final String SUBSCRIPTION_NOT_READ = BASE + "//api/yxprosubscribe/notReadNum";//获取订阅总记录未读数
    //    Userregmsg 推送服务
    public static final String USER_regMsgRegId = BASE + "//api/sys/user/regMsgRegId";//公网绑定极光id到用户APP用户信息表
    /**
     * Same string as LOGIN_BIND_MOBILE, so both names resolve to the same address.
     */
    public static final String USER_BIND_WX = BASE + "//api/mobile";//公网绑定微信
    public static final String USER_SEARCH_BY_PHONE = BASE + "//api/sys/user/getmobile";//通过手机号 搜索用户查询
    //    user 用户
    public static final String USER_CANCEL_ACCOUNT = BASE + "//api/sys/user/logoff";//注销账号

    /*行程轨迹look接口*/
    public static final String GET_USER_INFO = BASE_URL + "ucenter/user/getUserInfo";//获取用户信息
    public static final String SET_IDENTITY = BASE_URL + "ucenter/user/updateType";//设置用户身份
    public static final String AUTHENTICATION_PERSION = BASE_URL + "ucenter/user/submitUserInformation";//个人身份认证
    /*地图轨迹路线查询*/
    public static final String SET_TRAVEL_LINE = BASE_URL + "ucenter/user/addTravelInfo";//添加出行线路
    public static final String SET_ROUTE_MODE = BASE_URL + "ucenter/user/updateTravelMode";//设置导航方式
    public static final String UPDATE_TRAVEL_LINE = BASE_URL + "ucenter/user/navRecord";//记录轨迹
    /*个人信息查询*/
    public static final String AUTHENTICATION_PERSION_GET = BASE_URL + "ucenter/user/getIdCardByUserId";//获取个人身份认证信息
}
