/*
 * Carries one int page; its only constructor always replaces the -1 default.
 */
package com.obderia.Common.event;

/**
 * 页面bean
 */
public class PageBean {
    public int page = -1;

    public PageBean(int page) {
        this.page = page;
    }
}
