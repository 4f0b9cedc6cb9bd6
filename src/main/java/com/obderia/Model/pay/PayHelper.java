/*
 * Builds the order string from the caller's fields, runs the blocking PayTask.pay call on a new
 * thread and reads resultStatus from its answer: 9000 means success, 8000 pending, anything else
 * failure.
 */
package com.obderia.Model.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

/**
 * Pays an order through Alipay's PayTask on a worker thread and hands its resultStatus to the
 * PayCallback on the main thread.
 */
public class PayHelper {
    final Activity activity;
    PayCallback callback;
    /**
     * Bound to the main looper, so callbacks reach the caller on the main thread whatever thread
     * pay runs on.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    public PayHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    public void pay(String orderCode, String subject, String body, String total, String notifyUrl) {
        // Each field is wrapped in double quotes and joined by &, followed by fixed service,
        // payment type and charset pairs.
        final String orderInfo = "out_trade_no=\"" + orderCode + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + total + "\"&notify_url=\"" + notifyUrl
                + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String status = resultStatus(new PayTask(activity).pay(orderInfo, true));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The callback is read when the result arrives, not when pay was called,
                        // so setCallback may come after pay; with none set the result is dropped.
                        if (callback == null) {
                            return;
                        }
                        if ("9000".equals(status)) {
                            callback.onPaySuccess();
                        } else if ("8000".equals(status)) {
                            callback.onPayPending();
                        } else {
                            callback.onPayFailure();
                        }
                    }
                });
            }
        }).start();
    }

    /** The value of resultStatus={...} in PayTask's answer, or "" without one. */
    static String resultStatus(String result) {
        String key = "resultStatus={";
        int start = result == null ? -1 : result.indexOf(key);
        if (start < 0) {
            return "";
        }
        // For "resultStatus={9000};memo={}" the start moves past the key, and the value up to the
        // next } is "9000".
        start += key.length();
        return result.substring(start, result.indexOf('}', start));
    }
}
