// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not the real library).
// No Alipay app or server is reached. Payments answer 6001 (user cancelled) unless a test calls
// setNextResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Pays an order through Alipay; pay blocks until the payment ends, so callers run it off the main thread.
 */
public class PayTask {
    private static String sNextResultStatus = "6001";

    /**
     * The activity would host Alipay's own screens; the stand-in shows none.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order info and returns the outcome as resultStatus={..};memo={..};result={..}.
     */
    public String pay(String orderInfo) {
        String status;
        synchronized (PayTask.class) {
            status = sNextResultStatus;
            sNextResultStatus = "6001";
        }
        String memo = "6001".equals(status) ? "user cancelled" : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={"
                + ("9000".equals(status) ? orderInfo : "") + "}";
    }

    /**
     * For tests only: the resultStatus the next payment answers with ("9000" to pay). It applies once;
     * later payments answer "6001" again.
     */
    public static synchronized void setNextResultStatus(String status) {
        sNextResultStatus = status;
    }
}
