/*
 * Runs a two-argument callback whose behavior is fixed by kind and owner at construction. Kind 0
 * treats the owner as an appointment list screen and carries out the action chosen for one
 * appointment: a details dialog, a receipt URL, a toast, navigation to booking, or a cancel job on
 * the view model's scope. Any other kind treats the owner as a SafeCollector and acts as a fold
 * step over an emission's coroutine context. That step counts the elements that match the
 * collector's own context and throws when the emitting job is not the collector's job and cannot
 * be reached through ScopeCoroutine parents. The caller must pair kind and owner correctly, or the
 * casts in invoke fail.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.RetrofitClient;
import com.galrevik.raigarh.data.models.Appointment;
import com.galrevik.raigarh.ui.fragments.AppointmentListFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Locale;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

import app.model.CancelAppointment;
import app.model.MainViewModel;
import app.ui.callbacks.ClickActionListener;
import app.ui.callbacks.DialogCloseClickListener;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public final class AppointmentActionHandler implements Function2 {
    /**
     * Selects the branch in invoke: 0 for appointment actions, anything else for the context
     * check.
     */
    public final int kind;
    /**
     * Either the AppointmentListFragment or the SafeCollector, cast according to kind. A mismatch
     * throws ClassCastException only when invoke runs.
     */
    public final Object owner;

    public AppointmentActionHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Kind 0 handles appointment card actions for an AppointmentListFragment. Any other kind is the
        // flow-emission check, with owner as SafeCollector.
        switch (kind) {
            case 0:
                // The casts expect the appointment as the first argument and the action label as
                // the second, so swapping them throws.
                Appointment appt = (Appointment) first;
                String action = (String) second;
                AppointmentListFragment fragment = (AppointmentListFragment) owner;
                // A null fragment, appointment or action throws here, before any UI work.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(appt, "appt");
                Intrinsics.checkNotNullParameter(action, "action");

                // Action labels must match exactly. An unknown label does nothing and still
                // returns Unit.INSTANCE.
                switch (action) {
                    case "View Details": {
                        LayoutInflater inflater = fragment.getLayoutInflater();
                        // Inflated without a parent, so the whole card becomes the dialog's view
                        // through setView below.
                        View inflated = inflater.inflate(R.layout.dialog_appointment_details, null, false);
                        // missingId always holds the ID being looked up, so the exception below names the
                        // first missing view.
                        int missingId = R.id.btnCloseDialog;
                        // Leaving this block means a required view is missing from the layout
                        findViews: {
                            ImageButton btnCloseDialog = (ImageButton) ViewBindings.findChildViewById(inflated, R.id.btnCloseDialog);
                            if (btnCloseDialog == null) {
                                break findViews;
                            }
                            missingId = R.id.btnReschedule;
                            MaterialButton btnReschedule = (MaterialButton) ViewBindings.findChildViewById(inflated, R.id.btnReschedule);
                            if (btnReschedule == null) {
                                break findViews;
                            }
                            missingId = R.id.txtAppDate;
                            TextView txtAppDate = (TextView) ViewBindings.findChildViewById(inflated, R.id.txtAppDate);
                            if (txtAppDate == null) {
                                break findViews;
                            }
                            missingId = R.id.txtAppDept;
                            TextView txtAppDept = (TextView) ViewBindings.findChildViewById(inflated, R.id.txtAppDept);
                            if (txtAppDept == null) {
                                break findViews;
                            }
                            missingId = R.id.txtAppDoc;
                            TextView txtAppDoc = (TextView) ViewBindings.findChildViewById(inflated, R.id.txtAppDoc);
                            if (txtAppDoc == null) {
                                break findViews;
                            }
                            missingId = R.id.txtAppIdLabel;
                            // The label view is only checked for presence and is never written to.
                            if (((TextView) ViewBindings.findChildViewById(inflated, R.id.txtAppIdLabel)) == null) {
                                break findViews;
                            }
                            missingId = R.id.txtAppName;
                            TextView txtAppName = (TextView) ViewBindings.findChildViewById(inflated, R.id.txtAppName);
                            if (txtAppName == null) {
                                break findViews;
                            }
                            missingId = R.id.txtAppPayment;
                            TextView txtAppPayment = (TextView) ViewBindings.findChildViewById(inflated, R.id.txtAppPayment);
                            if (txtAppPayment == null) {
                                break findViews;
                            }
                            missingId = R.id.txtAppProblem;
                            TextView txtAppProblem = (TextView) ViewBindings.findChildViewById(inflated, R.id.txtAppProblem);
                            if (txtAppProblem == null) {
                                break findViews;
                            }
                            missingId = R.id.txtAppRel;
                            TextView txtAppRel = (TextView) ViewBindings.findChildViewById(inflated, R.id.txtAppRel);
                            if (txtAppRel == null) {
                                break findViews;
                            }
                            missingId = R.id.txtAppStatus;
                            TextView txtAppStatus = (TextView) ViewBindings.findChildViewById(inflated, R.id.txtAppStatus);
                            if (txtAppStatus == null) {
                                break findViews;
                            }
                            missingId = R.id.txtAppTime;
                            TextView txtAppTime = (TextView) ViewBindings.findChildViewById(inflated, R.id.txtAppTime);
                            if (txtAppTime == null) {
                                break findViews;
                            }
                            missingId = R.id.txtAppUniqueId;
                            TextView txtAppUniqueId = (TextView) ViewBindings.findChildViewById(inflated, R.id.txtAppUniqueId);
                            if (txtAppUniqueId == null) {
                                break findViews;
                            }
                            // The layout root is cast to MaterialCardView only after all child
                            // lookups pass, so a different root type throws here.
                            MaterialCardView materialCardView = (MaterialCardView) inflated;
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                            builder.setView(materialCardView);
                            Dialog dialog = builder.create();
                            String pName = appt.getPatientName();
                            txtAppName.setText(pName != null ? pName : "Not available");
                            String rName = appt.getRelativeName();
                            // The relative line is emptied rather than hidden when there is no
                            // relative name; a relative name X shows as "Rel: X".
                            txtAppRel.setText(rName != null && rName.length() != 0 ? "Rel: " + appt.getRelativeName() : "");
                            txtAppDoc.setText(appt.getDoctorName());
                            String desig = appt.getDoctorDesignation();
                            // A designation "Surgeon" with department "Ortho" reads "Surgeon |
                            // Ortho"; a null or empty designation shows only the department.
                            txtAppDept.setText(desig == null || desig.length() == 0 ? appt.getDepartment() : appt.getDoctorDesignation() + " | " + appt.getDepartment());
                            txtAppDate.setText(appt.getDate());
                            txtAppTime.setText(appt.getTime());
                            String uid = appt.getUniqueId();
                            // Without a unique id, the numeric id is shown with a hash, e.g. id 42
                            // shows "#42".
                            txtAppUniqueId.setText(uid != null ? uid : "#" + appt.getId());
                            txtAppStatus.setText(appt.getStatus());
                            String prob = appt.getProblem();
                            txtAppProblem.setText(prob != null ? prob : "No specific symptoms provided.");

                            String paymentStatus = appt.getPaymentStatus();
                            // Lowercasing with Locale.ROOT lets "PAID" or "Success" match whatever
                            // the device locale; a null status matches neither and shows the
                            // hospital text.
                            String lowerCase = paymentStatus != null ? paymentStatus.toLowerCase(Locale.ROOT) : null;
                            String paidText = "PAID ONLINE";
                            if (!Intrinsics.areEqual(lowerCase, "paid")) {
                                String paymentStatus2 = appt.getPaymentStatus();
                                String lowerCase2 = paymentStatus2 != null ? paymentStatus2.toLowerCase(Locale.ROOT) : null;
                                if (!Intrinsics.areEqual(lowerCase2, "success")) {
                                    paidText = "PAY AT HOSPITAL";
                                }
                            }
                            txtAppPayment.setText(paidText);

                            // Both buttons get listeners built around the same dialog instance;
                            // what each click does lives in those listener classes.
                            DialogCloseClickListener closeListener = new DialogCloseClickListener(dialog, 1);
                            btnCloseDialog.setOnClickListener(closeListener);

                            ClickActionListener actionListener = new ClickActionListener(dialog, 2);
                            btnReschedule.setOnClickListener(actionListener);

                            // getWindow may return null, so the transparent background is applied
                            // only when a window exists after show().
                            dialog.show();
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                            }
                            // This break leaves the action switch and skips the throw below, so
                            // only a failed lookup reaches it.
                            break;
                        }
                        // Reached only through break findViews; the resource name of missingId
                        // makes the message point at the absent view.
                        String resourceName = inflated.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    case "Download Receipt": {
                        StringBuilder sb = new StringBuilder();
                        // Every case-sensitive "api/" is removed from BASE_URL before
                        // "api/download_receipt.php?id=" is appended, so a base of root + "api/"
                        // becomes root + "api/download_receipt.php?id=".
                        String baseUrl = StringsKt.replace(RetrofitClient.INSTANCE.getBASE_URL(), "api/", "", false);
                        sb.append(baseUrl);
                        sb.append("api/download_receipt.php?id=");
                        // The unique id string is preferred; when it is null, the numeric id is
                        // boxed and appended instead.
                        Object receiptId = appt.getUniqueId();
                        if (receiptId == null) {
                            receiptId = Integer.valueOf(appt.getId());
                        }
                        sb.append(receiptId);
                        String receiptUrl = sb.toString();
                        // ACTION_VIEW hands the URL to whichever app handles it; if none does,
                        // startActivity throws ActivityNotFoundException.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(receiptUrl));
                        fragment.startActivity(intent);
                        break;
                    }
                    case "Reschedule":
                        Toast.makeText(fragment.getContext(), "Reschedule flow: Choose new date/time", Toast.LENGTH_SHORT).show();
                        break;
                    case "Book Again":
                        // No arguments are passed, so nothing from appt reaches the booking
                        // destination through this call.
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_home_to_appointment, null, null);
                        break;
                    case "Cancel": {
                        MainViewModel viewModel = fragment.getViewModel();
                        int id = appt.getId();
                        // The job is launched on viewModelScope, so its lifetime follows the view
                        // model rather than this click or the fragment's view.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelAppointment(viewModel, id, null));
                        break;
                    }
                }
                // Every action label, known or not, ends here with Unit.
                return Unit.INSTANCE;
            default:
                // Fold step: count grows by one for each matching element. For keys other than
                // Job.Key, an element not identical to the collector's returns
                // Integer.MIN_VALUE.
                int count = ((Integer) first).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                // Looks up the same key in the collector's captured context; the result is null
                // when the collector has no element for that key.
                CoroutineContext.Element collectorElement = ((SafeCollector) owner).collectContext.get(key);

                if (key != Job.Key) {
                    // For example, count 2 with an identical element returns 3.
                    return element == collectorElement ? count + 1 : Integer.MIN_VALUE;
                }

                final Job collectorJob = (Job) collectorElement;
                final Job emissionJob = (Job) element;
                Job parent = emissionJob;
                // Walks up from the emitting job through ScopeCoroutine parents. It stops when it meets
                // collectorJob, reaches null, or hits a job of another type.
                while (true) {
                    if (parent == null) {
                        parent = null;
                        break;
                    }
                    if (parent == collectorJob) {
                        break;
                    }
                    if (!(parent instanceof ScopeCoroutine)) {
                        break;
                    }
                    parent = ((ScopeCoroutine) parent).getParent();
                }

                // Throws when the walk stopped at null or at a non-ScopeCoroutine job other than
                // collectorJob; when both are null, the check passes.
                if (parent != collectorJob) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + parent + ", expected child of " + collectorJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                // A job counts only when the collector has one. With no collector job, an emission
                // whose parents lead to null passes without raising the count.
                if (collectorJob != null) {
                    return count + 1;
                }
                return count;
        }
    }
}
