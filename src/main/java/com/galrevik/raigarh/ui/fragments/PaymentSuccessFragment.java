/*
 * Shows a payment confirmation built from string arguments. onCreateView inflates the layout,
 * requires fourteen child views and keeps ten of them in binding, reporting the first missing ID
 * through NullPointerException. onViewCreated reads seven strings from the arguments and writes
 * them into the bound text views. It then picks between the receipt download button and the
 * fallback text by whether a receipt URL was given, and attaches three click listeners.
 * onDestroyView nulls binding, which onViewCreated reads without a check.
 */
package com.galrevik.raigarh.ui.fragments;

import androidx.viewbinding.ViewBindings;

import app.ui.FragmentPaymentSuccessBinding;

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

import com.galrevik.raigarh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.fragment.app.Fragment;

/**
 * Payment Success Fragment
 * Displays payment confirmation details
 * Includes receipt download
 */
public final class PaymentSuccessFragment extends Fragment {

    /**
     * Non-null only between a successful onCreateView and onDestroyView.
     */
    public FragmentPaymentSuccessBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container; the container only supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_payment_success, container, false);
        // Each required child view is looked up in turn; the first missing one is reported
        int missingId = R.id.btnClose;
        // The checks run in this fixed order and stop at the first null, so when the chain breaks
        // missingId holds the ID being checked at that point.
        ImageView closeButton = ViewBindings.findChildViewById(view, R.id.btnClose);
        if (closeButton != null) {
            missingId = R.id.btnDownloadReceipt;
            LinearLayout downloadReceiptButton = ViewBindings.findChildViewById(view, R.id.btnDownloadReceipt);
            if (downloadReceiptButton != null) {
                missingId = R.id.btnGoHome;
                MaterialButton doneButton = ViewBindings.findChildViewById(view, R.id.btnGoHome);
                if (doneButton != null) {
                    missingId = R.id.cardDetails;
                    // The card is only checked for presence and is not stored in the binding; the
                    // same holds for imgSuccess, tvAmountLabel and tvPaymentStatus.
                    if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardDetails) != null) {
                        missingId = R.id.imgSuccess;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgSuccess) != null) {
                            missingId = R.id.tvAmount;
                            TextView amountText = ViewBindings.findChildViewById(view, R.id.tvAmount);
                            if (amountText != null) {
                                missingId = R.id.tvAmountLabel;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvAmountLabel) != null) {
                                    missingId = R.id.tvAppointmentId;
                                    TextView appointmentIdText = ViewBindings.findChildViewById(view, R.id.tvAppointmentId);
                                    if (appointmentIdText != null) {
                                        missingId = R.id.tvDateTime;
                                        TextView dateTimeText = ViewBindings.findChildViewById(view, R.id.tvDateTime);
                                        if (dateTimeText != null) {
                                            missingId = R.id.tvDoctorName;
                                            TextView doctorNameText = ViewBindings.findChildViewById(view, R.id.tvDoctorName);
                                            if (doctorNameText != null) {
                                                missingId = R.id.tvFallbackReceipt;
                                                TextView receiptFallbackText = ViewBindings.findChildViewById(view, R.id.tvFallbackReceipt);
                                                if (receiptFallbackText != null) {
                                                    missingId = R.id.tvPatientName;
                                                    TextView patientNameText = ViewBindings.findChildViewById(view, R.id.tvPatientName);
                                                    if (patientNameText != null) {
                                                        missingId = R.id.tvPaymentStatus;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvPaymentStatus) != null) {
                                                            missingId = R.id.tvTransactionId;
                                                            TextView transactionIdText =
                                                                    (TextView) ViewBindings.findChildViewById(view, R.id.tvTransactionId);
                                                            if (transactionIdText != null) {
                                                                ScrollView root;
                                                                // The root must be a ScrollView, or this cast throws
                                                                // ClassCastException even after all fourteen checks
                                                                // pass.
                                                                binding = new FragmentPaymentSuccessBinding(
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
        // Turns the numeric ID into its full resource name so the message names the view, for
        // example the tvTransactionId entry if only that view is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BaseBundle args;
        // With no arguments, onViewCreated returns before touching any view, so the texts and click
        // listeners stay as the layout left them.
        args = getArguments();
        if (args == null) {
            return;
        }

        // Read the payment details from the arguments
        String appointmentRef = args.getString("appointmentId", "");
        // getString with a default returns the default when the key is absent or maps to null, so
        // every one of these strings is non-null and a missing argument shows as empty text.
        String patientName = args.getString("patientName", "");
        String doctorName = args.getString("doctorName", "");
        String dateTime = args.getString("dateTime", "");
        // The amount is shown below with a rupee sign in front and no other formatting, so 500
        // becomes ₹500 and a missing amount leaves only the sign.
        String amountPaid = args.getString("amountPaid", "");
        String transactionId = args.getString("transactionId", "");
        // Only an empty receiptUrl counts as no receipt; any non-empty string, even one that is
        // not a URL, shows the download button.
        String receiptUrl = args.getString("receiptUrl", "");

        // Display appointment reference
        binding.appointmentIdText.setText(appointmentRef);

        // Display patient details
        binding.patientNameText.setText(patientName);
        // Text views are filled directly from the arguments with no validation or formatting.
        binding.doctorNameText.setText(doctorName);
        binding.dateTimeText.setText(dateTime);

        // Display amount with rupee symbol
        binding.amountText.setText("₹"+amountPaid);

        // Display transaction ID
        binding.transactionIdText.setText(transactionId);

        // Without a receipt URL show the fallback message instead of the download button
        if (receiptUrl.length() == 0) {
            // Fallback message - show different UI
            binding.receiptFallbackText.setVisibility(View.VISIBLE);
            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            binding.downloadReceiptButton.setVisibility(View.GONE);
        } else {
            // Receipt available - show download button
            binding.receiptFallbackText.setVisibility(View.GONE);
            // The click listener below is attached in both branches, but while the button is GONE
            // it cannot be clicked.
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
     * After this, binding stays null until onCreateView runs again, so onViewCreated must not run
     * against a torn-down view.
     */
    @Override
    public final void onDestroyView() {
        // The superclass teardown runs first; the binding reference to the old view tree is
        // dropped afterwards.
        super.onDestroyView();
        binding = null;
    }
}
