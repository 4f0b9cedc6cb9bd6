package com.obderia.Model.pay;

/**
 * Outcome of a PayHelper payment, on the main thread.
 */
public interface PayCallback {
    /** Paid (resultStatus 9000). */
    void onPaySuccess();

    /** The payment is still being confirmed (resultStatus 8000). */
    void onPayPending();

    /** Not paid: failed or cancelled. */
    void onPayFailure();
}
