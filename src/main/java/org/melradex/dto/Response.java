/*
 * Base of every response: an integer result code plus a message. Static factories build any
 * subclass by reflection and fill in both values. isSuccess returns true only when the code equals
 * ResultCode.Success's value.
 */
package org.melradex.dto;

import org.melradex.enums.ResultCode;

public abstract class Response {
    /**
     * Stays 0 until set, so a response that was never filled reports success only if Success's
     * value is 0.
     */
    private int resultCode;
    private String msg;

    public boolean isSuccess() {
        return resultCode == ResultCode.Success.value;
    }

    /**
     * clazz needs a public no-argument constructor. Any reflection failure becomes a
     * RuntimeException whose message names the class.
     */
    public static <T extends Response> T makeError(Class<T> clazz, ResultCode code, String errorMsg) {
        try {
            T instance = clazz.getConstructor().newInstance();
            instance.setResultCode(code.value);
            instance.setMsg(errorMsg);
            return instance;
        } catch (Exception ex) {
            throw new RuntimeException("无法创建响应实例: " + clazz.getName());
        }
    }

    public static <T extends Response> T makeValidateError(Class<T> clazz, String errorMsg) {
        return makeError(clazz, ResultCode.ValidateRequestFail, errorMsg);
    }

    public static <T extends Response> T makeServiceError(Class<T> clazz, String errorMsg) {
        return makeError(clazz, ResultCode.ServiceError, errorMsg);
    }

    /**
     * Success responses also go through makeError. Only the code and the default message differ
     * from an error.
     */
    public static <T extends Response> T success(Class<T> tClass) {
        return makeError(tClass, ResultCode.Success, "操作成功");
    }

    public static <T extends Response> T success(Class<T> tClass, String msg) {
        return makeError(tClass, ResultCode.Success, msg);
    }

    /**
     * 白名单校验的返回结果
     */
    public static <T extends Response> T checkWhiteList(Class<T> tClass,String msg){
        // Marks the whitelist check result with ResultCode.UnknownError as the code.
        return makeError(tClass,ResultCode.UnknownError,msg);
    }

    /**
     * 因重复执行导致的处理异常
     */
    public static <T extends Response> T checkServiceError(Class<T> tClass, String errorMsg) {

        return makeError(tClass, ResultCode.RepeatExecut, errorMsg);
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
