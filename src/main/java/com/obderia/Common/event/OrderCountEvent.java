package com.obderia.Common.event;

public class OrderCountEvent {
    public String json = "";//waitReceiveNum, waitDeliverNum, waitAppraiseNum

    public OrderCountEvent(String json) {
        this.json = json;
    }
}
