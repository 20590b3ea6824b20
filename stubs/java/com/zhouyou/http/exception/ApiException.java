/* Stand-in for RxEasyHttp's ApiException (see com.zhouyou.http.EasyHttp): carries the message shown. */
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.getClass().getSimpleName(), cause);
    }
}
