/*
 * Carries one float price, defaulting to 0, which callers assign directly.
 */
package com.obderia.Common.event;

public class PriceBean {
    public float price = 0;//价格
}
