/*
 * Carries one int count, which its only constructor always sets.
 */
package com.obderia.Common.event;

public class CountBean {
    public int count = 0;

    public CountBean(int count) {
        this.count = count;
    }
}
