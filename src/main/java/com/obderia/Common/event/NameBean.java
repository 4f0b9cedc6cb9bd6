package com.obderia.Common.event;

public class NameBean {
    public String label = "";//名称

    public NameBean(String label) {
        this.label = label;
    }
}
