package com.evravik.huoyuanbao.event;

/**
 * Posted on EventBus for the screens that list orders.
 */
public class ChangeItemEvent {
    private final int state;

    public ChangeItemEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
