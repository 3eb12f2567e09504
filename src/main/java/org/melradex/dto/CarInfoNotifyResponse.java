package org.melradex.dto;

/**
 * @Description ：车辆信息 Response
 */
public final class CarInfoNotifyResponse extends Response {
}
