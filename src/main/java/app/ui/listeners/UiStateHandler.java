/*
 * A single Function1 whose work depends on kind. Kind 0 applies a visiting doctor list to the
 * appointment form, 1 filters doctors for the department screen, 2 handles login results, 3 shows
 * report results, and any other kind unlocks a Mutex. The fragment and extra fields are cast
 * according to kind, so each kind must be built with the matching objects or a ClassCastException
 * follows. Every branch returns Unit. The second constructor fixes kind 1 for the department
 * screen.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;

import app.model.MainViewModel;
import app.model.Result;
import app.ui.FragmentAppointmentBinding;
import app.ui.FragmentDepartmentDoctorBinding;
import app.ui.ReportsFragmentBinding;
import app.ui.adapters.DoctorCardAdapter;
import app.ui.adapters.ReportAdapter;
import app.ui.SessionPrefs;
import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.api.ApiReport;
import com.galrevik.raigarh.data.api.PatientUser;
import com.galrevik.raigarh.data.models.Doctor;
import com.galrevik.raigarh.data.models.Report;
import com.galrevik.raigarh.data.models.VisitingDoctor;
import com.galrevik.raigarh.ui.fragments.AppointmentFragment;
import com.galrevik.raigarh.ui.fragments.DepartmentDoctorFragment;
import com.galrevik.raigarh.ui.fragments.LoginFragment;
import com.galrevik.raigarh.ui.fragments.ReportsFragment;
import com.google.android.material.button.MaterialButton;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.Mutex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UiStateHandler implements Function1 {

    /**
     * Selects the branch in invoke; values 0 to 3 are handled, anything else falls to the default
     * branch.
     */
    public final int kind;
    public final Object fragment;
    /**
     * Per kind: a doctor name for 0, a department filter for 1, the login button for 2, the report
     * adapter for 3, and only null-checked by the default branch.
     */
    public final Object extra;

    public UiStateHandler(int kind, Object fragment, Object extra) {
        this.kind = kind;
        this.fragment = fragment;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object value) {

        switch (kind) {
            case 0: {
                Iterable visitingDoctors = (List) value;

                AppointmentFragment appointmentFragment = (AppointmentFragment) fragment;
                Intrinsics.checkNotNullParameter(appointmentFragment, "this$0");

                Object match = null;
                // With no doctor chosen yet (-1), the match falls back to the exact name held in
                // extra.
                if (appointmentFragment.selectedDoctorId != -1) {
                    Intrinsics.checkNotNull(visitingDoctors);
                    for (Object item : visitingDoctors) {
                        if (((VisitingDoctor) item).getId() == appointmentFragment.selectedDoctorId) {
                            match = item;
                            break;
                        }
                    }
                } else {
                    Intrinsics.checkNotNull(visitingDoctors);
                    for (Object item : visitingDoctors) {
                        if (Intrinsics.areEqual(((VisitingDoctor) item).getName(), (String) extra)) {
                            match = item;
                            break;
                        }
                    }
                }
                VisitingDoctor visitingDoctor = (VisitingDoctor) match;

                if (visitingDoctor != null) {
                    appointmentFragment.selectedDoctorId = visitingDoctor.getId();
                    // Strips the rupee sign and spaces from the fee, e.g. "₹ 500" becomes " 500"
                    // and then "500".
                    appointmentFragment.amountText = StringsKt.trim((CharSequence) StringsKt.replace(visitingDoctor.getFees(), "₹", "", false)).toString();
                    FragmentAppointmentBinding binding = appointmentFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.departmentDropdown.setText(visitingDoctor.getSpecialization(), false);
                    appointmentFragment.loadDoctorPhoto(visitingDoctor.getPhotoUrl());
                    // Availability is loaded only once a date is chosen; otherwise the fragment
                    // loads it later.
                    if (appointmentFragment.selectedDate.length() > 0) {
                        appointmentFragment.getViewModel().loadAvailability(appointmentFragment.selectedDoctorId,
                                appointmentFragment.selectedDate);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List doctors = (List) value;
                String extra = (String) this.extra;
                DepartmentDoctorFragment departmentDoctorFragment = (DepartmentDoctorFragment) fragment;
                Intrinsics.checkNotNullParameter(departmentDoctorFragment, "this$0");

                List filtered = doctors;
                // "All" or an empty filter shows every doctor unfiltered.
                if (!extra.equals("All") && extra.length() != 0) {
                    Intrinsics.checkNotNull(doctors);
                    ArrayList matching = new ArrayList<>();
                    Iterator iterator = doctors.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        // Case-insensitive substring of the specialization, so "cardio" matches
                        // "Cardiology".
                        if (StringsKt.contains(((Doctor) item).getSpecialization(), extra, true)) {
                            matching.add(item);
                        }
                    }
                    filtered = matching;
                }

                Intrinsics.checkNotNull(filtered);

                DoctorCardAdapter adapter = departmentDoctorFragment.adapter;
                adapter.doctors = filtered;
                // The adapter's list is replaced outright, so the full refresh redraws every card.
                adapter.notifyDataSetChanged();

                FragmentDepartmentDoctorBinding binding = departmentDoctorFragment.binding;
                Intrinsics.checkNotNull(binding);
                // The loading overlay is hidden only on the first update. The shimmer animator
                // kept in the view's tag is cancelled and the tag cleared, so later updates skip
                // this.
                if (((FrameLayout) binding.loadingState.root).getVisibility() == View.VISIBLE) {
                    FragmentDepartmentDoctorBinding binding2 = departmentDoctorFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((FrameLayout) binding2.loadingState.root).setVisibility(View.GONE);

                    FragmentDepartmentDoctorBinding binding3 = departmentDoctorFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    View shimmerView = binding3.root.findViewById(R.id.shimmerView);

                    if (shimmerView != null) {
                        Object tag = shimmerView.getTag();
                        Animator animator = tag instanceof ObjectAnimator ? (ObjectAnimator) tag : null;
                        if (animator != null) {
                            animator.cancel();
                        }
                        shimmerView.setTag(null);
                    }
                }

                // An empty result shows the empty view in place of the list, and any non-empty one
                // restores the list.
                if (filtered.isEmpty()) {
                    FragmentDepartmentDoctorBinding binding2 = departmentDoctorFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.emptyView.setVisibility(View.VISIBLE);
                    FragmentDepartmentDoctorBinding binding3 = departmentDoctorFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.recycler.setVisibility(View.GONE);
                } else {
                    FragmentDepartmentDoctorBinding binding2 = departmentDoctorFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.emptyView.setVisibility(View.GONE);
                    FragmentDepartmentDoctorBinding binding3 = departmentDoctorFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.recycler.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Result result = (Result) value;
                LoginFragment loginFragment = (LoginFragment) fragment;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                ViewModelLazy viewModel = loginFragment.viewModel;

                if (result instanceof Result.Success) {
                    // A Success is assumed to carry a PatientUser.
                    PatientUser user = (PatientUser) ((Result.Success) result).data;

                    int id = user.getId();
                    String name = user.getName();
                    String email = user.getEmail();
                    String mobile = user.getMobile();

                    Intrinsics.checkNotNullParameter(name, "name");
                    Intrinsics.checkNotNullParameter(email, "email");
                    Intrinsics.checkNotNullParameter(mobile, "mobile");
                    SharedPreferences sharedPreferences = SessionPrefs.prefs;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // Session keys read elsewhere, such as userId for photo uploads.
                    edit.putBoolean("isLoggedIn", true);
                    edit.putInt("userId", id);
                    edit.putString("userName", name);
                    edit.putString("userEmail", email);
                    edit.putString("userMobile", mobile);
                    // apply writes in the background, so navigation below does not wait for the
                    // disk.
                    edit.apply();

                    Toast.makeText(loginFragment.getContext(), "Welcome " + user.getName() + "!", Toast.LENGTH_SHORT).show();

                    ((MainViewModel) viewModel.getValue()).patientUser.setValue(null);

                    // Leaves the login screen once the session is stored.
                    NavHostFragment.findNavController(loginFragment).navigate(R.id.action_login_to_home, null, null);
                } else {
                    MaterialButton btnLogin = (MaterialButton) extra;
                    // On an error the button is re-enabled so the user can retry, and the message
                    // is shown for longer.
                    if (result instanceof Result.Error) {
                        btnLogin.setEnabled(true);
                        btnLogin.setText("Login");

                        String msg = ((Result.Error) result).message;
                        Toast.makeText(loginFragment.getContext(), msg, Toast.LENGTH_LONG).show();

                        ((MainViewModel) viewModel.getValue()).patientUser.setValue(null);
                    } else if (result instanceof Result.Loading) {
                        btnLogin.setEnabled(false);
                        btnLogin.setText("Please wait...");
                    } else {
                        // A null result resets the button. Any unknown Result subtype throws.
                        if (result != null) {
                            throw new NoWhenBranchMatchedException();
                        }
                        btnLogin.setEnabled(true);
                        btnLogin.setText("Login");
                    }
                }

                return Unit.INSTANCE;
            }
            case 3: {
                Result result = (Result) value;
                ReportsFragment reportsFragment = (ReportsFragment) fragment;
                Intrinsics.checkNotNullParameter(reportsFragment, "this$0");
                // The adapter comes in through extra, so this branch never reaches into the
                // fragment for it.
                ListAdapter reportAdapter = (ReportAdapter) extra;
                if (result instanceof Result.Loading) {
                    ReportsFragmentBinding binding4 = reportsFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((ProgressBar) binding4.progressBar).setVisibility(View.VISIBLE);
                } else if (result instanceof Result.Success) {
                    ReportsFragmentBinding binding5 = reportsFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    ((ProgressBar) binding5.progressBar).setVisibility(View.GONE);

                    Iterable data = (Iterable) ((Result.Success) result).data;
                    ArrayList reports = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                    // Each API report is mapped field by field to a display Report, keeping the
                    // list's order.
                    for (ApiReport report : (Iterable<ApiReport>) data) {
                        reports.add(new Report(report.getId(), report.getTitle(), report.getDoctorName(),
                                report.getReportDate(), report.getReportUrl(), report.getReportType(),
                                report.getDescription()));
                    }
                    // submitList lets the ListAdapter work out item changes itself.
                    reportAdapter.submitList(reports);
                    ReportsFragmentBinding binding6 = reportsFragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    ((LinearLayout) binding6.emptyState).setVisibility(reports.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    if (!(result instanceof Result.Error)) {
                        // Only Loading, Success and Error are expected here; a null or other
                        // result throws.
                        throw new NoWhenBranchMatchedException();
                    }
                    ReportsFragmentBinding binding7 = reportsFragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    ((ProgressBar) binding7.progressBar).setVisibility(View.GONE);
                    Toast.makeText(reportsFragment.getContext(), "Error: " + ((Result.Error) result).message, Toast.LENGTH_SHORT).show();
                }

                return Unit.INSTANCE;
            }
            default: {
                Throwable throwable = (Throwable) value;
                // Throws if extra is null, before the lock is touched.
                extra.getClass();
                ((Mutex) fragment).unlock(null);
                return Unit.INSTANCE;
            }
        }
    }

    public UiStateHandler(String extra, DepartmentDoctorFragment fragment) {
        this.kind = 1;
        this.extra = extra;
        this.fragment = fragment;
    }
}
