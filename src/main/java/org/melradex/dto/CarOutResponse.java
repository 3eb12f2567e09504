package org.melradex.dto;

/**
 * @Description ：车辆离场
 */
public final class CarOutResponse extends Response {
}
