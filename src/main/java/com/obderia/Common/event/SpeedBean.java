/*
 * Carries one int speed, which its only constructor always sets.
 */
package com.obderia.Common.event;

public class SpeedBean {
    public int speed = 0;

    public SpeedBean(int speed) {
        this.speed = speed;
    }
}
