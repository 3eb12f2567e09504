/*
 * The result codes that a Response carries as its integer value.
 */
package org.melradex.enums;

public enum ResultCode {
    /**
     * 操作成功
     */
    Success(0),
    /**
     * 请求参数校验失败
     */
    ValidateRequestFail(1),
    /**
     * 服务处理异常
     */
    ServiceError(2),
    /**
     * 未知错误
     */
    UnknownError(3),
    /**
     * 重复执行
     */
    RepeatExecut(4);

    public final int value;

    ResultCode(int value) {
        this.value = value;
    }
}
