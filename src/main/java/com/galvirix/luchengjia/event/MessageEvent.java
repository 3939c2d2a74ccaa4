/*
 * Immutable value object: both fields are set only in the constructors and there are no setters,
 * and draft stays null when the key-only constructor is used.
 */
package com.galvirix.luchengjia.event;

/**
 * EventBus 消息：key 区分事件，draft 携带附加数据
 */
public class MessageEvent {
    private String key;
    private String draft;

    public MessageEvent(String key) {
        this.key = key;
    }

    public MessageEvent(String key, String draft) {
        this.key = key;
        this.draft = draft;
    }

    public String getKey() {
        return key;
    }

    public String getDraft() {
        return draft;
    }
}
