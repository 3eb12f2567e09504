package org.melradex.dto;

/**
 * 欠费结果通知 响应实体
 * 无响应实体
 */
public final class NotifyArrearsResultResponse extends Response {
}
