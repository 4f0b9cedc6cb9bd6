/*
 * Carries one int amount, which stays 0 when the no-argument constructor is used.
 */
package com.obderia.Common.event;

public class AmountBean {
    public int amount = 0;
    public AmountBean(int amount) {
        this.amount = amount;
    }

    public AmountBean() {
    }
}
