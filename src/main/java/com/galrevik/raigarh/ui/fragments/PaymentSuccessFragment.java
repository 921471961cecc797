package com.galrevik.raigarh.ui.fragments;

import androidx.viewbinding.ViewBindings;

import app.ui.PaymentSuccessBinding;

import app.ui.listeners.ClickDispatcher;

import app.ui.callbacks.ClickActionListener;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.fragment.app.Fragment;

/**
 * Payment Success Fragment
 * Displays payment confirmation details
 * Includes receipt download
 */
public final class PaymentSuccessFragment extends Fragment {

    public PaymentSuccessBinding binding;

    /**
     * Fourteen lookups run in order. The card, one ImageView and two TextViews are only checked
     * for presence and not kept in the binding, but removing them from the layout still makes this
     * throw.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131427405, container, false);
        // Each required child view is looked up in turn; the first missing one is reported
        int missingId = 2131230884;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, 2131230884);
        if (closeButton != null) {
            missingId = 2131230890;
            LinearLayout downloadReceiptButton = (LinearLayout) ViewBindings.findChildViewById(view, 2131230890);
            if (downloadReceiptButton != null) {
                missingId = 2131230896;
                MaterialButton doneButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131230896);
                if (doneButton != null) {
                    missingId = 2131230933;
                    if ((MaterialCardView) ViewBindings.findChildViewById(view, 2131230933) != null) {
                        missingId = 2131231166;
                        if ((ImageView) ViewBindings.findChildViewById(view, 2131231166) != null) {
                            missingId = 2131231626;
                            TextView amountText = (TextView) ViewBindings.findChildViewById(view, 2131231626);
                            if (amountText != null) {
                                missingId = 2131231627;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131231627) != null) {
                                    missingId = 2131231629;
                                    TextView appointmentIdText = (TextView) ViewBindings.findChildViewById(view, 2131231629);
                                    if (appointmentIdText != null) {
                                        missingId = 2131231642;
                                        TextView dateTimeText = (TextView) ViewBindings.findChildViewById(view, 2131231642);
                                        if (dateTimeText != null) {
                                            missingId = 2131231664;
                                            TextView doctorNameText = (TextView) ViewBindings.findChildViewById(view, 2131231664);
                                            if (doctorNameText != null) {
                                                missingId = 2131231677;
                                                TextView receiptFallbackText = (TextView) ViewBindings.findChildViewById(view, 2131231677);
                                                if (receiptFallbackText != null) {
                                                    missingId = 2131231707;
                                                    TextView patientNameText = (TextView) ViewBindings.findChildViewById(view, 2131231707);
                                                    if (patientNameText != null) {
                                                        missingId = 2131231709;
                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131231709) != null) {
                                                            missingId = 2131231754;
                                                            TextView transactionIdText =
                                                                    (TextView) ViewBindings.findChildViewById(view, 2131231754);
                                                            if (transactionIdText != null) {
                                                                ScrollView root;
                                                                // The inflated root must be a ScrollView, or this
                                                                // cast fails with ClassCastException.
                                                                binding = new PaymentSuccessBinding(
                                                                        root = (ScrollView) view, closeButton,
                                                                        downloadReceiptButton, doneButton, amountText,
                                                                        appointmentIdText, dateTimeText,
                                                                        doctorNameText, receiptFallbackText,
                                                                        patientNameText, transactionIdText);
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the ID of the lookup that failed, because each ID is assigned just
        // before its lookup.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BaseBundle args;
        // With f null, N returns before touching any view, so the texts and click listeners stay
        // as the layout left them.
        args = getArguments();
        if (args == null) {
            return;
        }

        // Read the payment details from the arguments
        String appointmentRef = args.getString("appointmentId", "");
        String patientName = args.getString("patientName", "");
        String doctorName = args.getString("doctorName", "");
        String dateTime = args.getString("dateTime", "");
        // The amount is shown exactly as passed after the rupee sign: "450" becomes "₹450", and a
        // missing amount shows only "₹".
        String amountCurrencyPlusUniqueDownload = args.getString("amountPaid", "");
        String transactionId = args.getString("transactionId", "");
        // getString with a default also returns "" when the key is absent or mapped to null, so
        // receiptUrl is never null and length() below cannot throw.
        String receiptUrl = args.getString("receiptUrl", "");

        // Display appointment reference
        binding.appointmentIdText.setText(appointmentRef);

        // Display patient details
        binding.patientNameText.setText(patientName);
        binding.doctorNameText.setText(doctorName);
        binding.dateTimeText.setText(dateTime);

        // Display amount with rupee symbol
        binding.amountText.setText("₹"+amountCurrencyPlusUniqueDownload);

        // Display transaction ID
        binding.transactionIdText.setText(transactionId);

        // Without a receipt URL show the fallback message instead of the download button
        if (receiptUrl.length() == 0) {
            // Fallback message - show different UI
            binding.receiptFallbackText.setVisibility(View.VISIBLE);
            // Both views get an explicit visibility in each branch, so the result never depends on
            // the layout's initial state.
            binding.downloadReceiptButton.setVisibility(View.GONE);
        } else {
            // Receipt available - show download button
            binding.receiptFallbackText.setVisibility(View.GONE);
            binding.downloadReceiptButton.setVisibility(View.VISIBLE);
        }

        // Download receipt button
        binding.downloadReceiptButton.setOnClickListener(
                new app.ui.adapters.ClickActionListener(5, receiptUrl, this));

        // Done button
        binding.doneButton.setOnClickListener(
                new ClickActionListener(this, 12));

        // Close button - in header
        binding.closeButton.setOnClickListener(
                new ClickDispatcher(this, 5));
    }

    /**
     * After this, binding stays null until C runs again, so N must not run against a torn-down
     * view.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
