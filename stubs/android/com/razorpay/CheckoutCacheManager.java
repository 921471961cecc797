// Stand-in for the Razorpay SDK's checkout cache (the SDK is not served here). No checkout page is
// fetched, so nothing is cached: b() only keeps the application context it is given.
package com.razorpay;

import android.content.Context;

public class CheckoutCacheManager {
    Context context;

    public static void b(CheckoutCacheManager manager, Context context) {
        manager.context = context.getApplicationContext();
    }
}
