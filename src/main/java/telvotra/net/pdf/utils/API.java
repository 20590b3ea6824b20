/*
 * Relative endpoint paths, each joined to the backend base URL. They are grouped by area: account,
 * system data, upload, conversion and files, messages and feedback, membership and orders, and
 * reports. There are only string constants here, so changing a value changes the request path for
 * every caller at once, and it has to match what the server exposes.
 */
package telvotra.net.pdf.utils;

/**
 * 接口地址，相对于后台地址 base_url
 */
public class API {
    //登录注册
    public static final String LOGIN = "user/login";
    /**
     * Account paths all sit under user/, including login, registration, verification codes,
     * password changes, profile, logout and account removal.
     */
    public static final String REGISTER = "user/register";
    public static final String GET_CODE = "user/getCode";
    public static final String FORGET_PSW = "user/forgetPassword";
    public static final String RESET_PSW = "user/resetPassword";
    public static final String CHANGE_PSW_GET_CODE = "user/changePasswordCode";
    public static final String MINE = "user/mine";
    public static final String MINE_ABOUT_US = "user/aboutUs";
    public static final String MINE_LOGOUT = "user/logout";
    public static final String MINE_UNACCOUNT = "user/unAccount";
    //系统
    public static final String DOWNLOAD_SPLASH_IMG = "system/splash";
    /**
     * System paths serve app-wide data such as the ad page, values, update check, banner, link
     * jumps, the user ad, share info, help and the channel check.
     */
    public static final String ADVERTISING_PAGE = "system/advertising";
    public static final String GET_SYESTEM_VALUE = "system/value";
    public static final String CHECK_UPDATE = "system/checkUpdate";
    public static final String HOME_BANNER = "system/banner";
    public static final String HOME_CREDIT_INFO = "system/creditInfo";
    public static final String QUERTION_LINK_JUMP = "system/linkJump";
    public static final String GET_USER_AD_PAGE = "system/userAd";
    public static final String USER_SHARE_INFO = "system/shareInfo";
    public static final String NEED_HELP = "system/help";
    public static final String GET_ChANNEL_CHECK = "system/channelCheck";
    //上传
    public static final String GET_OSS_File = "oss/file";
    /**
     * Two separate upload paths exist, oss/file and oss/picture, so using the wrong constant asks
     * a different endpoint.
     */
    public static final String GET_OSS = "oss/picture";
    //转换与文件
    public static final String CONVERT = "convert/normal";
    /**
     * Watermarking goes through the convert/ module, not file/, while listing, renaming and
     * deleting results use file/.
     */
    public static final String ADD_WATER_MARK = "convert/waterMark";
    public static final String CONVERT_QUERRY = "convert/query";
    public static final String GET_CONVERT_FILE_LIST = "file/list";
    public static final String RENAME_FILE = "file/rename";
    public static final String DELETE_FILE = "file/delete";
    //消息与反馈
    public static final String GET_MESSAGE = "message/list";
    /**
     * Message paths are under message/. Feedback paths are under feedback/, where UPLOAD_PICS
     * points at feedback/submit.
     */
    public static final String UNREAD_MESSAGE = "message/unread";
    public static final String READ_MESSAGE = "message/read";
    public static final String GET_FEEDBACK = "feedback/list";
    public static final String GET_FEEDBACK_DETAIL = "feedback/detail";
    public static final String UPLOAD_PICS = "feedback/submit";
    //会员与订单
    public static final String GET_VIP_STATUS = "vip/status";
    /**
     * Membership paths are under vip/. Order list, pay result, continued payment, order info,
     * deletion and records are all under order/.
     */
    public static final String GET_VIP_LIST = "vip/list";
    public static final String VIP_PAY = "vip/pay";
    public static final String ORDER_ALL = "order/list";
    public static final String PAY_RESULT_INFO = "order/payResult";
    public static final String CONTINUE_CREATE_ORDER = "order/continuePay";
    public static final String CONTINUE_ORDER_INFO = "order/info";
    public static final String DELETE_ORDER = "order/delete";
    public static final String GET_RECORD_LIST = "order/record";
    //报告
    public static final String REPORT_FAST_QUERRY = "report/fastQuery";
    /**
     * Report paths. PERSONAL_CERTIFICATE maps to report/authorization.
     */
    public static final String REPORT_CREATE_ORDER = "report/createOrder";
    public static final String PERSONAL_CERTIFICATE = "report/authorization";
}
