/*
 * Builds the headers for a request: the stored token and the app version name. The api argument
 * does not change the result.
 */
package telvotra.net.pdf.utils;

import com.zhouyou.http.model.HttpHeaders;

import telvotra.net.pdf.BuildConfig;

/**
 * 请求头：登录凭证和版本号
 */
public class RequestHead {

    public static HttpHeaders addHeaders(String api) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", SPManager.getTokenValue());
        headers.put("version", BuildConfig.VERSION_NAME);
        return headers;
    }
}
