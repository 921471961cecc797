// Stand-in for the Razorpay checkout (the Razorpay SDK is not served here). No payment page is
// shown and nothing is charged: open() reports to the activity, on the main looper, that no
// payment was made (code 3, which the app treats as cancelled by the user). Only a test can make
// it report a paid order, by setting resultHandler.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.BiConsumer;

import org.json.JSONObject;

public class Checkout {
    /** Test hook, set from src/test only: when not null, open() hands the activity and options to it instead. */
    public static BiConsumer<Activity, JSONObject> resultHandler;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        BiConsumer<Activity, JSONObject> handler = resultHandler;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (handler != null) {
                handler.accept(activity, options);
            } else if (activity instanceof PaymentResultWithDataListener) {
                ((PaymentResultWithDataListener) activity).onPaymentError(3, "Payment cancelled by user: no checkout is available",
                        new PaymentData(null, options.optString("order_id", null), null));
            }
        });
    }
}
