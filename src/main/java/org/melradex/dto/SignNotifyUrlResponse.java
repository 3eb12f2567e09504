package org.melradex.dto;

/**
 * 注册回调地址的公共响应
 * 仅包含错误码和错误原因
 */
public class SignNotifyUrlResponse extends Response{
}
