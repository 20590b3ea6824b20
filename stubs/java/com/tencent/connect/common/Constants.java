/* Plain stand-in for the QQ SDK's constants (com.tencent.connect.common): the ones the app reads. */
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_LOGIN = 11101;
    public static final String PARAM_OPEN_ID = "openid";
    public static final String PARAM_ACCESS_TOKEN = "access_token";
    public static final String PARAM_EXPIRES_IN = "expires_in";
}
