/*
 * Carries one int level; its only constructor always replaces the -1 default.
 */
package com.obderia.Common.event;

public class LevelBean {
    public int level = -1;

    public LevelBean(int level) {
        this.level = level;
    }
}
