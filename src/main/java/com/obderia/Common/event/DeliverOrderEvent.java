package com.obderia.Common.event;

public class DeliverOrderEvent {
    public int type = 0;

    public DeliverOrderEvent(int type) {
        this.type = type;
    }
}
