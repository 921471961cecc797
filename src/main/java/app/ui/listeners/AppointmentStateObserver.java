/*
 * Reacts to three kinds of values the appointment screen observes, chosen by the kind given at
 * construction: schedule load results, the doctor list, and payment order results. Each handler
 * reads and writes shared state on the given AppointmentFragment, such as doctors,
 * selectedDoctorId, paymentRequested, checkoutOpen and currentOrderId, and updates its binding
 * views. The payment handler opens checkout only when paymentRequested was set beforehand. After
 * handling a success it clears the view model's razorpayOrder so the same result is not acted on
 * twice.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.model.Result;
import app.ui.FragmentAppointmentBinding;
import com.galrevik.raigarh.data.api.RazorpayOrderResponse;
import com.galrevik.raigarh.data.models.Doctor;
import com.galrevik.raigarh.ui.fragments.AppointmentFragment;
import com.razorpay.Checkout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class AppointmentStateObserver implements Function1 {
    /**
     * Selects the handler in invoke: 0 for schedule results, 1 for the doctor list, and any other
     * value for payment order results.
     */
    public final int kind;
    public final AppointmentFragment fragment;

    public AppointmentStateObserver(AppointmentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The argument's runtime type must match the kind: a Result for 0 and for the default branch,
     * and a List of Doctor for 1. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        switch(this.kind) {
            case 0: {
                // Schedule loading state
                Result state = (Result)obj;
                AppointmentFragment appointmentFragment = fragment;
                Unit unit = Unit.INSTANCE;
                // While the fragment's visiting flag is set, schedule updates are ignored entirely
                // and no views change.
                if (appointmentFragment.visiting) return unit;

                boolean loading = state instanceof Result.Loading;
                if (loading) {
                    // Old slots are cleared first so the
                    // placeholder text is the only child while loading.
                    appointmentFragment.binding.scheduleLayout.setVisibility(View.VISIBLE);
                    appointmentFragment.binding.slotsContainer.removeAllViews();
                    TextView textView = new TextView(appointmentFragment.requireContext());
                    textView.setText("Loading schedule...");
                    textView.setPadding(20, 10, 20, 10);
                    appointmentFragment.binding.slotsContainer.addView(textView);
                } else if (state instanceof Result.Success) {
                    // Success data is cast to a List. An empty list hides the schedule section
                    // rather than showing it empty. A non-empty list is stored in scheduleList
                    // before it is rendered.
                    List list = (List) ((Result.Success) state).data;
                    if (list.isEmpty()) {
                        appointmentFragment.binding.scheduleLayout.setVisibility(View.GONE);
                    } else {
                        appointmentFragment.scheduleList = list;
                        appointmentFragment.showSchedule(list);
                    }
                } else if (state instanceof Result.Error) {
                    // Errors hide the schedule section without any message, and any other Result
                    // type leaves the views as they are.
                    appointmentFragment.binding.scheduleLayout.setVisibility(View.GONE);
                }
                return unit;
            }
            case 1: {
                // Doctor list loaded
                List list = (List) obj;
                AppointmentFragment appointmentFragment2 = fragment;
                // The full list is stored even when the adapter below shows only a filtered
                // subset, so the preselection lookup further down searches all doctors.
                appointmentFragment2.doctors = list;
                String specialization = appointmentFragment2.binding.departmentDropdown.getText().toString();
                // A blank department dropdown lists every doctor. Otherwise only doctors whose
                // specialization contains the dropdown text, ignoring case, are listed; for
                // example, the text radiology matches a specialization of Radiology and Imaging.
                if (specialization.length() > 0) {
                    Collection iterable = appointmentFragment2.doctors;
                    List<Doctor> filtered = new ArrayList();
                    for (Object next : iterable) {
                        if (StringsKt.contains(((Doctor)next).getSpecialization(), specialization, true)) {
                            filtered.add((Doctor) next);
                        }
                    }
                    Collection<Doctor> iterable2 = filtered;
                    // The ArrayList is sized from CollectionsKt.collectionSizeOrDefault on the filtered list with 10.
                    ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    for (Doctor doctor : iterable2) {
                        names.add(doctor.getName());
                    }
                    appointmentFragment2.setDoctorAdapter(names);
                    // Pathology and Radiology preselect their default doctor
                    if ((StringsKt.contains(specialization, "Pathology", true) || StringsKt.contains(specialization, "Radiology", true)) && appointmentFragment2.selectedDoctorId == -1) {
                        // Radiology wins when the text contains both words. The preferred name is
                        // searched in the full doctors list by case-insensitive containment, and
                        // this runs only while selectedDoctorId is still -1, so an existing choice
                        // is kept.
                        String preferredName = StringsKt.contains(specialization, "Radiology", true) ? "Dr. Example Radiologist" : "Dr. Example Pathologist";
                        Object match = null;
                        Iterator it = appointmentFragment2.doctors.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object candidate = it.next();
                            if (StringsKt.contains(((Doctor)candidate).getName(), preferredName, true)) {
                                match = candidate;
                                break;
                            }
                        }
                        Doctor selected = (Doctor)match;
                        // If no name matches, the first filtered doctor is used. If the filtered
                        // list is empty, nothing is selected and the input stays editable.
                        if (selected == null) {
                            selected = (Doctor)CollectionsKt.firstOrNull(filtered);
                        }
                        if (selected != null) {
                            // The id is set before selectDoctor so that call sees the new
                            // selection.
                            appointmentFragment2.selectedDoctorId = selected.getId();
                            appointmentFragment2.binding.doctorInput.setText(selected.getName(), false);
                            // The doctor field is locked once a default is applied, so the user
                            // cannot pick another doctor for these departments.
                            appointmentFragment2.binding.doctorInput.setEnabled(false);
                            appointmentFragment2.loadDoctorPhoto(selected.getPhotoUrl());
                            appointmentFragment2.selectDoctor(appointmentFragment2.selectedDoctorId);
                        }
                    }
                } else {
                    // Names are added in list order, so adapter positions line up with indices in
                    // doctors.
                    List<Doctor> iterable3 = appointmentFragment2.doctors;
                    List<String> allNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                    Iterator it2 = iterable3.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        allNames.add(((Doctor)next).getName());
                    }
                    appointmentFragment2.setDoctorAdapter(allNames);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Razorpay order state
                Result state2 = (Result) obj;
                // A null value, such as the one written to razorpayOrder after a success is
                // handled, matches none of the instanceof checks below and changes nothing.
                AppointmentFragment appointmentFragment3 = fragment;
                // Loading disables the confirm button and puts progress text on it; both the
                // Success and the Error branch restore the button.
                if (state2 instanceof Result.Loading) {
                    Log.d("PAYMENT", "Status: Initializing Payment...");
                    FragmentAppointmentBinding binding = appointmentFragment3.binding;
                    binding.confirmButton.setEnabled(false);
                    FragmentAppointmentBinding binding2 = appointmentFragment3.binding;
                    binding2.confirmButton.setText("Initializing Payment...");
                } else {
                    if (state2 instanceof Result.Success) {
                        // A success that arrives without paymentRequested set is dropped before
                        // the button is restored, so the button stays as Loading left it.
                        if (!appointmentFragment3.paymentRequested) {
                            Log.w("PAYMENT", "Ignoring stale Razorpay order success without user confirm action");
                            return Unit.INSTANCE;
                        }
                        RazorpayOrderResponse razorpayOrderResponse = (RazorpayOrderResponse) ((Result.Success) state2).data;
                        String strOrderId = razorpayOrderResponse.getOrderId();
                        Log.e("PAYMENT", "ORDER RESPONSE: " + state2);
                        Log.e("PAYMENT", "ORDER ID: " + strOrderId);
                        FragmentAppointmentBinding binding3 = appointmentFragment3.binding;
                        // The button is restored before validation, so every later path, including
                        // the early returns, leaves it enabled.
                        binding3.confirmButton.setEnabled(true);
                        FragmentAppointmentBinding binding4 = appointmentFragment3.binding;
                        binding4.confirmButton.setText("Confirm & Book");
                        // An empty, missing or malformed id clears paymentRequested and the order
                        // state, so the rejected success is not processed again.
                        if (strOrderId == null || strOrderId.length() == 0) {
                            Log.e("PAYMENT", "CRITICAL ERROR: API call succeeded but Order ID is empty");
                            appointmentFragment3.paymentRequested = false;
                            appointmentFragment3.getViewModel().razorpayOrder.setValue(null);
                            appointmentFragment3.showError("Order failed");
                            return Unit.INSTANCE;
                        }
                        // The id must start with order_ matched case-sensitively, so for example
                        // ORDER_abc is rejected.
                        if (!StringsKt.startsWith(strOrderId, "order_", false)) {
                            Log.e("PAYMENT", "CRITICAL ERROR: Invalid order id format: " + strOrderId);
                            appointmentFragment3.paymentRequested = false;
                            appointmentFragment3.getViewModel().razorpayOrder.setValue(null);
                            appointmentFragment3.showError("Invalid payment order. Please retry.");
                            return Unit.INSTANCE;
                        }
                        // currentOrderId is stored before the key check, so a missing key leaves
                        // it set while paymentRequested becomes false.
                        appointmentFragment3.currentOrderId = strOrderId;
                        String strOrderId2 = razorpayOrderResponse.getOrderId();
                        String strKeyId = razorpayOrderResponse.getKeyId();
                        Log.d("PAYMENT", "Opening Razorpay SDK with Order ID: " + strOrderId2);
                        if (strOrderId2 == null || strOrderId2.length() == 0) {
                            Log.e("PAYMENT", "Aborting: No Order ID found in startPayment");
                            appointmentFragment3.paymentRequested = false;
                            appointmentFragment3.showError("Critical Error: No Order ID");
                        } else if (strKeyId == null || strKeyId.length() == 0) {
                            Log.e("PAYMENT", "Aborting: No key_id received from backend");
                            appointmentFragment3.paymentRequested = false;
                            appointmentFragment3.showError("Payment setup failed. Please try again.");
                        } else {
                            Checkout checkout = new Checkout();
                            // The key is trimmed both for setKeyID and for the options, so
                            // surrounding whitespace from the response does not reach checkout.
                            checkout.setKeyID(StringsKt.trim(strKeyId).toString());
                            try {
                                JSONObject options = new JSONObject();
                                options.put("key", StringsKt.trim(strKeyId).toString());
                                options.put("name", "Sample Care Centre");
                                options.put("description", "Doctor Appointment Fee");
                                options.put("order_id", StringsKt.trim(strOrderId2).toString());
                                options.put("currency", "INR");
                                Double amount = razorpayOrderResponse.getAmount();
                                // A non-null amount from the response is cast to int and sent
                                // unchanged. A null amount falls back to consultationFee times
                                // 100; for example, a fee of 500 gives 50000.
                                int amountPaise = amount != null ? (int) amount.doubleValue() : (int) (appointmentFragment3.consultationFee * 100);
                                options.put("amount", amountPaise);
                                Log.d("PAYMENT", "amount_paise=" + amountPaise + " order_id=" + StringsKt.trim(strOrderId2).toString());
                                JSONObject theme = new JSONObject();
                                theme.put("color", "#0F67B1");
                                options.put("theme", theme);
                                JSONObject prefill = new JSONObject();
                                FragmentAppointmentBinding binding5 = appointmentFragment3.binding;
                                String name = StringsKt.trim(String.valueOf(binding5.etPatientName.getText())).toString();
                                FragmentAppointmentBinding binding6 = appointmentFragment3.binding;
                                String email = StringsKt.trim(String.valueOf(binding6.etEmail.getText())).toString();
                                FragmentAppointmentBinding binding7 = appointmentFragment3.binding;
                                String phone = StringsKt.trim(String.valueOf(binding7.etMobile.getText())).toString();
                                // Only digit characters are kept, so spaces, dashes, plus signs
                                // and brackets are dropped before the length check.
                                StringBuilder sb = new StringBuilder();
                                int length = phone.length();
                                for (int i = 0; i < length; i++) {
                                    char ch = phone.charAt(i);
                                    if (Character.isDigit(ch)) {
                                        sb.append(ch);
                                    }
                                }
                                String digits = sb.toString();
                                if (name.length() > 0) {
                                    prefill.put("name", name);
                                }
                                // The email check only tests that an @ and a dot appear anywhere
                                // in the text. An address that fails the check is left out of
                                // prefill silently.
                                if (StringsKt.contains(email, "@", false) && StringsKt.contains(email, ".", false)) {
                                    prefill.put("email", email);
                                }
                                // Last ten digits of the phone number
                                if (digits.length() >= 10) {
                                    // Numbers with fewer than ten digits are left out, and longer
                                    // ones keep the tail; for example, +1 (555) 010-2000 gives the
                                    // digits 15550102000 and the contact 5550102000.
                                    String contact = digits.substring(digits.length() - (10 > digits.length() ? digits.length() : 10));
                                    prefill.put("contact", contact);
                                }
                                int length3 = prefill.length();
                                // The prefill object is attached only if at least one of name,
                                // email or contact passed its check.
                                if (length3 > 0) {
                                    options.put("prefill", prefill);
                                }
                                JSONObject retry = new JSONObject();
                                retry.put("enabled", true);
                                retry.put("max_count", 3);
                                options.put("retry", retry);
                                Log.d("PAYMENT", "Opening Razorpay checkout: " + options);
                                // checkoutOpen is set just before open. If open or any earlier
                                // JSON put throws, the catch clears it together with
                                // paymentRequested and shows the exception message.
                                appointmentFragment3.checkoutOpen = true;
                                checkout.open(appointmentFragment3.requireActivity(), options);
                            } catch (Exception e) {
                                appointmentFragment3.checkoutOpen = false;
                                appointmentFragment3.paymentRequested = false;
                                Log.e("PAYMENT", "Error starting Razorpay checkout: " + e.getMessage(), e);
                                appointmentFragment3.showError("Payment Error: " + e.getMessage());
                            }
                        }
                        // This runs after opening checkout or after a missing-id or missing-key
                        // abort; the two earlier returns reset it themselves.
                        appointmentFragment3.getViewModel().razorpayOrder.setValue(null);
                        return Unit.INSTANCE;
                    }
                    if (state2 instanceof Result.Error) {
                        String message = ((Result.Error) state2).message;
                        Log.e("PAYMENT", "API CALL FAILED: " + message);
                        FragmentAppointmentBinding binding8 = appointmentFragment3.binding;
                        binding8.confirmButton.setEnabled(true);
                        FragmentAppointmentBinding binding9 = appointmentFragment3.binding;
                        binding9.confirmButton.setText("Confirm & Book");
                        // An error clears currentOrderId, checkoutOpen and paymentRequested, so
                        // the next confirm starts with no order or open checkout recorded.
                        appointmentFragment3.currentOrderId = null;
                        appointmentFragment3.checkoutOpen = false;
                        appointmentFragment3.paymentRequested = false;
                        appointmentFragment3.showError("Payment Initialization Failed: " + message);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
