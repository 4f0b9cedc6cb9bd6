/*
 * Two-button popup callback; each method gets the popup type and the typed input.
 */
package com.obderia.Control;

public interface ResultCallback {
    public void onPositiveClick(String popType, String input);

    public void onNegativeClick(String popType, String input);
}
