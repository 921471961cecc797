/*
 * Keeps references to the payment success screen's views: a scrolling root, its controls and seven
 * text fields for the receipt details. The public constructor stores its eleven arguments
 * unchanged in final fields and does no lookup or null check.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_payment_success.
 */
public final class FragmentPaymentSuccessBinding {
    public final ScrollView root;
    /**
     * Only doneButton has a button type; closeButton is an ImageView and downloadReceiptButton a
     * LinearLayout, so code using them gets only the methods of those classes.
     */
    public final ImageView closeButton;
    public final LinearLayout downloadReceiptButton;
    public final MaterialButton doneButton;
    public final TextView amountText;
    public final TextView appointmentIdText;
    public final TextView dateTimeText;
    public final TextView doctorNameText;
    public final TextView receiptFallbackText;
    public final TextView patientNameText;
    public final TextView transactionIdText;

    /**
     * All seven TextView parameters are adjacent, so mixing up their order compiles without error
     * and fills the wrong fields.
     */
    public FragmentPaymentSuccessBinding(ScrollView root, ImageView closeButton, LinearLayout downloadReceiptButton,
                                         MaterialButton doneButton, TextView amountText, TextView appointmentIdText,
                                         TextView dateTimeText, TextView doctorNameText, TextView receiptFallbackText,
                                         TextView patientNameText, TextView transactionIdText) {
        this.root = root;
        this.closeButton = closeButton;
        this.downloadReceiptButton = downloadReceiptButton;
        this.doneButton = doneButton;
        this.amountText = amountText;
        this.appointmentIdText = appointmentIdText;
        this.dateTimeText = dateTimeText;
        this.doctorNameText = doctorNameText;
        this.receiptFallbackText = receiptFallbackText;
        this.patientNameText = patientNameText;
        this.transactionIdText = transactionIdText;
    }
}
