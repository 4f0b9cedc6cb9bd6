package com.obderia.Common.event;

public class AppraiseOrderEvent {
    public int type = 0;

    public AppraiseOrderEvent(int type) {
        this.type = type;
    }
}
