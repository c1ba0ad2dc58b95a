/*
 * Immutable bus event. Receivers read the tag to decide how to cast the message.
 */
package com.telrevio.zdj.event;

/**
 * A sticky bus message: tag names the kind ("MSG_NUM" for the message count), message its value.
 */
public class MessageEvent {
    /**
     * Typed as Object, so the receiver has to know from the tag what type to cast it to.
     */
    private Object message;
    private String tag;

    public MessageEvent(Object message, String tag) {
        this.message = message;
        this.tag = tag;
    }

    public Object getMessage() {
        return message;
    }

    public String getTag() {
        return tag;
    }
}
