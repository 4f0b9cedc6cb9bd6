/*
 * Carries one String title, which its only constructor always sets.
 */
package com.obderia.Common.event;

public class TitleBean {
    public String title = "";//标题

    public TitleBean(String title) {
        this.title = title;
    }
}
