package com.evravik.huoyuanbao.event;

/**
 * Posted on EventBus for the screens that list orders.
 */
public class DownloadGoodsEvent {
    private final String id;

    public DownloadGoodsEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
