/*
 * What a login handler receives after a successful login: the park code that logged in and the
 * AES key the platform issued for the session.
 */
package org.melradex.dto;

public final class LoginInfo {

    /**
     * 登录的停车场编号
     */
    private String loginCode;

    /**
     * 本次会话的AES密钥
     */
    private byte[] loginAesKey;

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public byte[] getLoginAesKey() {
        return loginAesKey;
    }

    public void setLoginAesKey(byte[] loginAesKey) {
        this.loginAesKey = loginAesKey;
    }
}
