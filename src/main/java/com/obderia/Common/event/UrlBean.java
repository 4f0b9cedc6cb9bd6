/*
 * Carries one String url, which its only constructor always sets.
 */
package com.obderia.Common.event;

public class UrlBean {
    public String url = "";//链接

    public UrlBean(String url) {
        this.url = url;
    }
}
