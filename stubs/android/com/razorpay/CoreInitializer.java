// Stand-in for the Razorpay SDK's start-up initializer (the SDK is not served here). There is no
// SDK to start: a() only keeps the application context it is given.
package com.razorpay;

import android.content.Context;

public class CoreInitializer {
    Context context;

    public static void a(CoreInitializer initializer, Context context) {
        initializer.context = context.getApplicationContext();
    }
}
