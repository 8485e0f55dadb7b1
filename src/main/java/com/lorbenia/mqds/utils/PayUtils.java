/*
 * Starts a payment through PaymentService and turns its returned code into exactly one callback.
 * The pay call's result is read synchronously, then posted to the main looper, so callback code
 * may touch the UI.
 */
package com.lorbenia.mqds.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorbenia.mqds.http.message.PayResponse;

import pay.PaymentService;

/**
 * Hands Alipay and WeChat Pay orders to the payment service and reports its answer on the main
 * thread: onPaySuccess for a paid order, onPayResult with the service's code otherwise. status is
 * the payment id (1 Alipay, 5 WeChat Pay).
 */
public class PayUtils {

    public static final int ALIPAY = 1;
    public static final int WECHAT_PAY = 5;

    public interface PayCallback {

        void onPaySuccess(int status);

        void onPayResult(int status, int code);
    }

    /**
     * signData is the signed order string from alipay/sign.
     */
    public static void startAlipay(Context context, PayCallback callback, String signData) {
        // PaymentService.pay runs on the caller's thread; only the report is posted.
        report(callback, ALIPAY, PaymentService.pay(signData));
    }

    /**
     * The service takes the prepay id of the wepay/sign reply.
     */
    public static void startWechatPay(Context context, PayCallback callback, PayResponse response) {
        // A null response passes null to the service instead of throwing here.
        report(callback, WECHAT_PAY, PaymentService.pay(response == null ? null : response.getPrepayid()));
    }

    private static void report(final PayCallback callback, final int status, final int code) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only the PAID code counts as success; every other code, including ones the
                // caller does not know, goes to onPayResult.
                if (code == PaymentService.PAID) {
                    callback.onPaySuccess(status);
                } else {
                    callback.onPayResult(status, code);
                }
            }
        });
    }
}
