/*
 * The methods take no arguments, so no error details or share target reach the listener.
 */
package com.obderia.Control.listener;

/**
 * Outcome of a share, as Common.session.ShareCallback reports it.
 */
public interface ShareResultListener {
    void onComplete();

    void onError();

    void onCancel();
}
