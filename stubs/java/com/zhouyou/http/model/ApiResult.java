/*
 * Stand-in for the fork's ApiResult (see com.zhouyou.http.EasyHttp): the envelope's "event" is its
 * String code, "describe" its message, and "SUCCESS" the only ok code.
 */
package com.zhouyou.http.model;

import com.google.gson.annotations.SerializedName;

public class ApiResult<T> {
    @SerializedName("event")
    private String code;
    @SerializedName("describe")
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isOk() {
        return "SUCCESS".equals(code);
    }
}
