/*
 * Carries one int offset, which its only constructor always sets.
 */
package com.obderia.Common.event;

public class OffsetBean {
    public int offset = 0;//偏移量

    public OffsetBean(int offset) {
        this.offset = offset;
    }
}
