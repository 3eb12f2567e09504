package org.melradex.dto;

/**
 * 消息队列拉取请求，无参数
 */
public final class MQPoolRequest {
}
