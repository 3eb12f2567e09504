/*
 * Carries a park's login attempt: its park code, an optional type and a handshake byte array.
 */
package org.melradex.dto;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

public final class LoginRequest {

    /**
     * 停车场编号
     */
    @NotBlank(message = "停车场编号不能为空")
    private String parkCode;

    /**
     * 类型
     */
    private Integer type;

    /**
     * 握手包
     */
    @NotEmpty(message = "握手包不能为空")
    private byte[] handshake;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public byte[] getHandshake() {
        return handshake;
    }

    public void setHandshake(byte[] handshake) {
        this.handshake = handshake;
    }
}
