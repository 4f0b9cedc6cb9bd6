/*
 * Passes the label to the OrderCountEvent constructor and also keeps its own copy.
 */
package com.obderia.Common.event;

public class NameBean extends OrderCountEvent {
    public String label = "";//名称

    public NameBean(String label) {
        super(label);
        this.label = label;
    }
}
