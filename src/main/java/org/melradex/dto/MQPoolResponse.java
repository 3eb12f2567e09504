/*
 * Returns a batch of raw message payloads on top of Response as a list of byte arrays, without
 * decoding them.
 */
package org.melradex.dto;

import java.util.List;

public final class MQPoolResponse extends Response {

    private List<byte[]> rawMessages;

    public List<byte[]> getRawMessages() {
        return rawMessages;
    }

    public void setRawMessages(List<byte[]> rawMessages) {
        this.rawMessages = rawMessages;
    }
}
