package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (closed vendor SDK, not served by any registry). It is
 * billing: every payment answers resultStatus 6001 (cancelled by the user), unless a test's own
 * call to setPaidForTest(true) made it answer 9000 (paid). It makes no key and checks nothing.
 */
public class PayTask {
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the next payments succeed. */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    /** Result in the SDK's form: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showLoading) {
        // Returns at once without reaching Alipay, unlike the SDK, which runs the payment with the
        // user.
        if (paid) return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        return "resultStatus={6001};memo={cancelled};result={}";
    }
}
