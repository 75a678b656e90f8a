/*
 * Wraps a service result in a code, a message and an optional payload, built through the static
 * factories since there are no setters.
 */
package com.lordeza.commons.core.response;

/**
 * @desc   : 统一返回结果，code 0=成功 1=失败
 */
public class BaseResponse<T> {

    /**
     * Stays at the int default 0 in success and becomes 1 only in error, so callers test getCode()
     * != 0 to detect failure.
     */
    private int code;

    private String msg;

    private T data;

    public static <T> BaseResponse<T> success() {
        return success(null);
    }

    public static <T> BaseResponse<T> success(T data) {
        BaseResponse<T> response = new BaseResponse<>();
        response.msg = "成功";
        response.data = data;
        return response;
    }

    /**
     * Leaves data null; msg is stored as given, even if null.
     */
    public static <T> BaseResponse<T> error(String msg) {
        BaseResponse<T> response = new BaseResponse<>();
        response.code = 1;
        response.msg = msg;
        return response;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
