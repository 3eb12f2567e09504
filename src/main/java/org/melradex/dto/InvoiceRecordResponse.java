package org.melradex.dto;

/**
 * 发票状态记录 响应实体
 * 无响应实体
 */
public final class InvoiceRecordResponse extends Response {
}
