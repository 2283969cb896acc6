package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's payment (billing can't be had here): every payment is answered as
 * cancelled by the user, status 6001, unless a test has set a paid answer, status 9000.
 */
public class PayTask {
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: answer the payments that follow as paid.
     */
    public static void setPaidAnswer(boolean paidAnswer) {
        paid = paidAnswer;
    }

    public String pay(String orderInfo) {
        return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}"
                : "resultStatus={6001};memo={用户取消};result={}";
    }
}
