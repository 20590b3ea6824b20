/*
 * Provides static get and put pairs for persisted values: the login token and user details,
 * address text and coordinates, template choices, and assorted flags. Each method forwards to
 * SPUtils with a file name and a fixed key, and each read also passes a default argument. Values
 * are split across three file names: template keys use SP_Template, the first-login and
 * reset-password flags use SP_FILE_FIREST, and everything else uses SP_FILE_NAME, so a value must
 * be read through the getter paired with its setter. Most methods take their Context from
 * MyApplication.getContext(), while the user phone, head, nickname and nickname-display methods
 * take one from the caller.
 */
package telvotra.net.pdf.utils;

import android.content.Context;

import telvotra.net.pdf.MyApplication;

public class SPManager {
    /**
     * The three file-name fields are public, static and not final, so assigning a new value
     * changes which file every later get and put in this class uses, including reads of values
     * written under the old name.
     */
    public static String SP_FILE_NAME = "Enet";
    public static String SP_Template = "sp_template";

    public static String SP_FILE_FIREST = "Enet_FIREST";

    /**
     * Key strings are private, so other code reaches these entries only through the accessors
     * below; the "hasLogin" key is the one exception, written as a literal inside putHasLogin and
     * getHasLogin instead of a field here.
     */
    private static String TOKEN_VALUE = "token";
    private static String USER_ID = "userId";
    private static String NICK_NAME = "nickName";
    private static String USER_PHONE = "userPhone";
    private static String USER_HEAD = "head";

    private static String TOURIST_NAEM = "Tourist";

    private static String IS_SHOW = "isShow";
    private static String FIRST_LOGIN = "first_login";
    private static String SHOW_RESET_PSW = "showPsw";
    /**
     * PHONE and USER_PHONE are separate keys, so putPhone and putUserPhone write different entries
     * and getPHONE never returns a value stored by putUserPhone; LATITUDE/LONGITUDE and
     * ADDRESS_LATITUDE/ADDRESS_LONGITUDE are likewise independent pairs.
     */
    private static String PHONE = "phone";
    private static String NAME = "name";
    private static String SEX = "sex";
    private static String PWD = "pwd";
    private static String UID = "uid";
    private static String PWDPAY = "pay_pwd";
    private static String REMBER_ADDRESS = "rember_address";
    private static String CITY = "city";
    private static String ADDRESS = "address";
    private static String LATITUDE = "latitude";
    private static String LONGITUDE = "longitude";
    private static String ADDRESS_NUMBER = "address_number";
    private static String ADDRESS_USER_INFO = "address_user_info";
    private static String ADDRESS_USER_DETAILS = "address_user_details";
    private static String ADDRESS_LATITUDE = "address_latitude";
    private static String ADDRESS_LONGITUDE = "address_longitude";
    private static String IRREGULARITIES = "irregularities";
    private static String MESSAGE = "message";
    private static String TEMPLATE = "good_template";
    private static String WHIRLIGIG_TEMPLATE = "whirligig_template";
    private static String PUSH_TEMPLATE = "push_template";
    private static String ACTIVIE = "active";
    private static String QUIET = "quiet";

    /**
     * Written under SP_Template rather than SP_FILE_NAME; getWHIRLIGIG_TEMPLATE passes "1" as its
     * default argument, so a read before any put yields "1".
     */
    public static void putWHIRLIGIG_TEMPLATE(String whirligig_template) {
        SPUtils.putString(MyApplication.getContext(), SP_Template, WHIRLIGIG_TEMPLATE, whirligig_template);
    }

    public static String getWHIRLIGIG_TEMPLATE() {
        return SPUtils.getString(MyApplication.getContext(), SP_Template, WHIRLIGIG_TEMPLATE, "1");
    }

    public static void putPUSH_TEMPLATE(String push_template) {
        SPUtils.putString(MyApplication.getContext(), SP_Template, PUSH_TEMPLATE, push_template);
    }

    public static String getPUSH_TEMPLATE() {
        return SPUtils.getString(MyApplication.getContext(), SP_Template, PUSH_TEMPLATE, "1");
    }

    /**
     * Unlike the template values, ACTIVIE and QUIET are kept in SP_FILE_NAME, although their
     * getters also pass "1" as the default argument.
     */
    public static void putACTIVIE(String active) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, ACTIVIE, active);
    }

    public static String getACTIVIE() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, ACTIVIE, "1");
    }

    public static void putQUIET(String quiet) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, QUIET, quiet);
    }

    public static String getQUIET() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, QUIET, "1");
    }

    public static void putTemplate(String template) {
        SPUtils.putString(MyApplication.getContext(), SP_Template, TEMPLATE, template);
    }

    public static String getTemplate() {
        return SPUtils.getString(MyApplication.getContext(), SP_Template, TEMPLATE, "1");
    }

    public static void putTourist(String type) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, TOURIST_NAEM, type);
    }

    /**
     * Passes "0" as the default argument, whereas the template, active, quiet and token getters
     * pass "1".
     */
    public static String getTouristValue() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, TOURIST_NAEM, "0");
    }

    public static boolean getFirst() {
        // FIRST_LOGIN is kept in SP_FILE_FIREST with default true, so getFirst reports true until
        // putFirst(false) has been called.
        return SPUtils.getBoolean(MyApplication.getContext(), SP_FILE_FIREST, FIRST_LOGIN, true);
    }

    public static void putFirst(boolean type) {
        SPUtils.putBoolean(MyApplication.getContext(), SP_FILE_FIREST, FIRST_LOGIN, type);
    }

    public static boolean getIsShowResetPsw() {
        // Shares SP_FILE_FIREST with FIRST_LOGIN but defaults to false, so the two flags start out
        // opposite.
        return SPUtils.getBoolean(MyApplication.getContext(), SP_FILE_FIREST, SHOW_RESET_PSW, false);
    }

    public static void putIsShowResetPsw(boolean type) {
        SPUtils.putBoolean(MyApplication.getContext(), SP_FILE_FIREST, SHOW_RESET_PSW, type);
    }

    public static void putPhone(String phone) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, PHONE, phone);
    }

    public static String getPHONE() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, PHONE, "0");
    }

    public static void putName(String name) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, NAME, name);
    }

    public static String getName() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, NAME, "0");
    }

    public static void putSex(int type) {
        SPUtils.putInt(MyApplication.getContext(), SP_FILE_NAME, SEX, type);
    }


    public static int getSex() {
        // Stored as an int rather than a string; 3 is passed as the default argument when putSex
        // has not been called.
        return SPUtils.getInt(MyApplication.getContext(), SP_FILE_NAME, SEX, 3);
    }

    public static void putPwd(String type) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, PWD, type);
    }

    public static String getPWD() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, PWD, "0");
    }

    public static int getUID() {
        // Read as an int under UID with 0 as the default argument; the other user identifier,
        // USER_ID, is a separate string entry.
        return SPUtils.getInt(MyApplication.getContext(), SP_FILE_NAME, UID, 0);
    }


    public static String getPAYPWD() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, PWDPAY, "0");
    }

    public static void putPAYPWD(String pwd) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, PWDPAY, pwd);
    }

    public static String getCITY() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, CITY, "0");
    }

    public static void putCITY(String city) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, CITY, city);
    }

    public static String getLATITUDE() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, LATITUDE, "0");
    }

    public static void putLATITUDE(String latitude) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, LATITUDE, latitude);
    }

    public static String getLONGITUDE() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, LONGITUDE, "0");
    }

    public static void putLONGITUDE(String longitude) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, LONGITUDE, longitude);
    }


    public static String getADDRESS() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, ADDRESS, "0");
    }

    public static void putADDRESS(String address) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, ADDRESS, address);
    }

    public static String getADDRESS_NUMBER() {
        // Passes "-1" as the default argument instead of the "0" most string getters here use;
        // getREMBER_ADDRESS does the same, so an unset check on these two must compare with "-1".
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, ADDRESS_NUMBER, "-1");
    }

    public static void putADDRESS_NUMBER(String number) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, ADDRESS_NUMBER, number);
    }

    public static String getADDRESS_USER_INFO() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, ADDRESS_USER_INFO, "0");
    }

    public static void putADDRESS_USER_INFO(String user_info) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, ADDRESS_USER_INFO, user_info);

    }

    public static String getADDRESS_USER_DETAILS() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, ADDRESS_USER_DETAILS, "0");
    }

    public static void putADDRESS_USER_DETAILS(String details) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, ADDRESS_USER_DETAILS, details);
    }

    /**
     * The three remembered-address setters name their parameter token but write to REMBER_ADDRESS,
     * ADDRESS_LATITUDE and ADDRESS_LONGITUDE; none of them touches TOKEN_VALUE.
     */
    public static void putREMBER_ADDRESS(String token) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, REMBER_ADDRESS, token);
    }

    public static void putREMBER_ADDRESS_LATITUDE(String token) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, ADDRESS_LATITUDE, token);
    }

    public static void putREMBER_ADDRESS_LONGITUDE(String token) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, ADDRESS_LONGITUDE, token);
    }

    public static String getREMBER_ADDRESS_LATITUDE() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, ADDRESS_LATITUDE, "0");
    }

    public static String getREMBER_ADDRESS_LONGITUDE() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, ADDRESS_LONGITUDE, "0");
    }


    public static String getREMBER_ADDRESS() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, REMBER_ADDRESS, "-1");
    }

    public static String getIRREGULARITIES() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, IRREGULARITIES, "0");
    }

    public static void putIRREGULARITIES(String irregularities) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, IRREGULARITIES, irregularities);
    }


    public static boolean getMESSAGE() {
        // MESSAGE is a boolean entry in SP_FILE_NAME read with default false.
        return SPUtils.getBoolean(MyApplication.getContext(), SP_FILE_NAME, MESSAGE, false);
    }

    public static void putMESSAGE(boolean isSee) {
        SPUtils.putBoolean(MyApplication.getContext(), SP_FILE_NAME, MESSAGE, isSee);
    }


    public static void putHasLogin(Boolean token) {
        // The key is the literal "hasLogin", so renaming it here without changing getHasLogin
        // leaves the two reading and writing different entries.
        SPUtils.putBoolean(MyApplication.getContext(), SP_FILE_NAME, "hasLogin", token);
    }

    public static boolean getHasLogin() {
        return SPUtils.getBoolean(MyApplication.getContext(), SP_FILE_NAME, "hasLogin", false);
    }

    // 登录信息标记、修改
    public static void putToken(String token) {
        // Stored under TOKEN_VALUE; getTokenValue passes "1" as its default argument, so a
        // returned "1" looks the same whether or not a token was ever put.
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, TOKEN_VALUE, token);
    }

    public static String getTokenValue() {
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, TOKEN_VALUE, "1");
    }

    // 登录信息标记、修改
    public static void putUserId(String userId) {
        SPUtils.putString(MyApplication.getContext(), SP_FILE_NAME, USER_ID, userId);
    }

    public static String getUserId() {
        // The default argument is a single space " ", not an empty string, so isEmpty() on the
        // result is false even when no user id was stored; getUserPhone and getUserHead use the
        // same " " default.
        return SPUtils.getString(MyApplication.getContext(), SP_FILE_NAME, USER_ID, " ");
    }


    // 登录信息标记、修改
    public static void putUserPhone(Context context, String userId) {
        // Uses the caller's Context instead of MyApplication.getContext(); the file name and key
        // are fixed, so the stored entry is the same whichever Context is passed.
        SPUtils.putString(context, SP_FILE_NAME, USER_PHONE, userId);
    }

    public static String getUserPhone(Context context) {
        return SPUtils.getString(context, SP_FILE_NAME, USER_PHONE, " ");
    }


    // 登录信息标记、修改
    public static void putUserHead(Context context, String userId) {
        // The parameter is named userId, but the value is written under USER_HEAD and read back by
        // getUserHead.
        SPUtils.putString(context, SP_FILE_NAME, USER_HEAD, userId);
    }

    public static String getUserHead(Context context) {
        return SPUtils.getString(context, SP_FILE_NAME, USER_HEAD, " ");
    }


    public static void putShowNickName(Context context, boolean isShow) {
        // IS_SHOW is a boolean in SP_FILE_NAME; getShowNickName passes false as its default
        // argument.
        SPUtils.putBoolean(context, SP_FILE_NAME, IS_SHOW, isShow);
    }

    public static boolean getShowNickName(Context context) {
        return SPUtils.getBoolean(context, SP_FILE_NAME, IS_SHOW, false);
    }

    public static void putNickName(Context context, String userId) {
        SPUtils.putString(context, SP_FILE_NAME, NICK_NAME, userId);
    }

    public static String getNickName(Context context) {
        // Passes "" as the default argument, unlike the " " used by getUserId, getUserPhone and
        // getUserHead, so an unset nickname is detected by isEmpty().
        return SPUtils.getString(context, SP_FILE_NAME, NICK_NAME, "");
    }


}
