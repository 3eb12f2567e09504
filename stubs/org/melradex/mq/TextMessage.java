/*
 * Stand-in: the one message type that the platform stand-in (PlatformStub) brings, carrying a
 * text. It lives in org.melradex.mq because startMQ accepts no other package.
 */
package org.melradex.mq;

public class TextMessage extends Message {
    private String text;

    public TextMessage() {
    }

    public TextMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
