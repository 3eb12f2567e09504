/*
 * Answers a login: on top of Response, the session AES key encrypted with the park's RSA public
 * key.
 */
package org.melradex.dto;

public final class LoginResponse extends Response {

    /**
     * 加密后的会话AES密钥
     */
    private byte[] aesKey;

    public byte[] getAesKey() {
        return aesKey;
    }

    public void setAesKey(byte[] aesKey) {
        this.aesKey = aesKey;
    }
}
