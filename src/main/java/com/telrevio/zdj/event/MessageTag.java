package com.telrevio.zdj.event;

/**
 * EventBus标签消息
 */
public interface MessageTag {
    /**消息数量发生变化接收标签*/
    String MSG_NUM="MSG_NUM";

}
