package com.obderia.Common.event;

public class AcceptOrderEvent {
    public int type = 0;

    public AcceptOrderEvent(int type) {
        this.type = type;
    }
}
