package com.evravik.huoyuanbao.event;

/**
 * Posted on EventBus for the screens that list orders.
 */
public class UploadGoodsEvent {
    private final String id;

    public UploadGoodsEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
