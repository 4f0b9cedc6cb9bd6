package com.obderia.Model.pay;

/**
 * Outcome of a PayHelper payment, on the main thread.
 */
public interface PayCallback {
    /** Paid (resultStatus 9000). */
    void onRetryClick();

    /** The payment is still being confirmed (resultStatus 8000). */
    void onReloadData();

    /** Not paid: failed or cancelled. */
    void onLoadError();
}
