/*
 * Carries one int length, which its only constructor always sets.
 */
package com.obderia.Common.event;

public class LengthBean {
    public int length = 0;

    public LengthBean(int length) {
        this.length = length;
    }
}
