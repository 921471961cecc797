// Stand-in for the Razorpay SDK's result listener (the SDK is not served here): the activity passed
// to Checkout.open() implements it to hear how the checkout ended.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String description, PaymentData paymentData);
}
