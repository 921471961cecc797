/*
 * Turns values delivered to a fragment-owned callback into UI actions, with kind choosing both the
 * action and the fragment type that owner is cast to: 0 department doctor, 1 departments, 2
 * diagnostics, 3 help and support, 4 profile, 5 reports, and any other value settings. Navigation
 * cases build a Bundle and navigate through the owner's NavController, the diagnostics case
 * rewrites a selection held in the view model, and the result cases adjust buttons, inputs and
 * toasts. A kind paired with the wrong fragment type fails with a ClassCastException at the first
 * cast.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.models.Department;
import com.galrevik.raigarh.data.models.Doctor;
import com.galrevik.raigarh.data.models.Report;
import com.galrevik.raigarh.ui.fragments.DepartmentDoctorFragment;
import com.galrevik.raigarh.ui.fragments.DepartmentsFragment;
import com.galrevik.raigarh.ui.fragments.DiagnosticsFragment;
import com.galrevik.raigarh.ui.fragments.HelpSupportFragment;
import com.galrevik.raigarh.ui.fragments.ProfileFragment;
import com.galrevik.raigarh.ui.fragments.ReportsFragment;
import com.galrevik.raigarh.ui.fragments.SettingsFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Set;

import app.model.FetchProfileJob;
import app.model.MainViewModel;
import app.model.Result;
import app.model.UserProfile;
import app.ui.DepartmentDoctorFragmentBinding;
import app.ui.ProfileBinding;
import app.ui.FragmentSettingsBinding;
import app.ui.SessionPrefs;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentCallback implements Function1 {
    /**
     * Fixed at construction, so one instance always performs the same action.
     */
    public final int kind;
    /**
     * Its runtime type must match the fragment expected by the branch that kind selects.
     */
    public final Fragment owner;

    public FragmentCallback(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        String message;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Fragment owner = this.owner;
        switch (kind) {
            case 0:
                DepartmentDoctorFragment departmentDoctorFragment = (DepartmentDoctorFragment) owner;
                Doctor doctor = (Doctor) value;
                Intrinsics.checkNotNullParameter(departmentDoctorFragment, "this$0");
                Intrinsics.checkNotNullParameter(doctor, "doctor");
                Bundle bundle = new Bundle();
                // The appointment screen gets doctorName, doctorId and departmentName; the
                // department name comes from this fragment's own navigation arguments, so it is
                // null when those held a null.
                bundle.putString("doctorName", doctor.getName());
                bundle.putInt("doctorId", doctor.getId());
                bundle.putString("departmentName", ((DepartmentDoctorFragmentArgs) departmentDoctorFragment.argsDelegate.getValue()).departmentName);
                NavHostFragment.findNavController(departmentDoctorFragment).navigate(R.id.navigation_appointment, bundle, null);
                return unit;
            case 1:
                DepartmentsFragment departmentsFragment = (DepartmentsFragment) owner;
                Department department = (Department) value;
                Intrinsics.checkNotNullParameter(departmentsFragment, "this$0");
                Intrinsics.checkNotNullParameter(department, "dept");
                Bundle bundle2 = new Bundle();
                bundle2.putString("departmentName", department.getName());
                // departmentName is the one key that DepartmentDoctorFragmentArgs.fromBundle
                // requires; without it that method throws.
                NavHostFragment.findNavController(departmentsFragment).navigate(R.id.navigation_department_doctor, bundle2, null);
                return unit;
            case 2:
                DiagnosticsFragment diagnosticsFragment = (DiagnosticsFragment) owner;
                String testId = (String) value;
                Intrinsics.checkNotNullParameter(diagnosticsFragment, "this$0");
                Intrinsics.checkNotNullParameter(testId, "testId");
                MutableStateFlow selectedTestIds = diagnosticsFragment.getViewModel().selectedTestIds;
                // Toggle the test in a copy of the selection
                Set selected = CollectionsKt.toMutableSet((Iterable) selectedTestIds.getValue());
                // Example: with selection {A, B}, tapping B leaves {A} and tapping C gives {A, B,
                // C}.
                if (selected.contains(testId)) {
                    selected.remove(testId);
                } else {
                    selected.add(testId);
                }
                // A new set object is needed because MutableStateFlow emits only when the new
                // value is not equal to the current one; mutating the current set in place and
                // setting it back would not notify collectors.
                selectedTestIds.setValue(selected);
                return unit;
            case 3:
                HelpSupportFragment helpSupportFragment = (HelpSupportFragment) owner;
                Result result = (Result) value;
                Intrinsics.checkNotNullParameter(helpSupportFragment, "this$0");
                // Loading only disables the button. Success and Error both restore the button and
                // reset problemReportResult to null. A null result does nothing, and any other Result
                // type throws.
                boolean isLoading = result instanceof Result.Loading;
                if (isLoading) {
                    // Every binding read here is checked non-null, so a result arriving after the
                    // binding is gone throws.
                    DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding = helpSupportFragment.binding;
                    Intrinsics.checkNotNull(departmentDoctorFragmentBinding);
                    departmentDoctorFragmentBinding.submitButton.setEnabled(false);
                    DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding2 = helpSupportFragment.binding;
                    Intrinsics.checkNotNull(departmentDoctorFragmentBinding2);
                    departmentDoctorFragmentBinding2.submitButton.setText("Submitting...");
                } else {
                    boolean isSuccess = result instanceof Result.Success;
                    ViewModelLazy viewModel = helpSupportFragment.viewModel;
                    if (isSuccess) {
                        Result.Success success = (Result.Success) result;
                        Context context = helpSupportFragment.getContext();
                        // A non-null String payload becomes the toast text, otherwise a fixed
                        // success message is shown; the cast fails if data holds any other type.
                        String payload = (String) success.data;
                        if (payload != null) {
                            message = payload;
                        } else {
                            message = "Submitted successfully!";
                        }
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding3 = helpSupportFragment.binding;
                        Intrinsics.checkNotNull(departmentDoctorFragmentBinding3);
                        // All four form fields are emptied in place through their Editable,
                        // skipping any that has no text object.
                        Editable messageText = departmentDoctorFragmentBinding3.messageInput.getText();
                        if (messageText != null) {
                            messageText.clear();
                        }
                        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding4 = helpSupportFragment.binding;
                        Intrinsics.checkNotNull(departmentDoctorFragmentBinding4);
                        Editable topicText = departmentDoctorFragmentBinding4.topicDropdown.getText();
                        if (topicText != null) {
                            topicText.clear();
                        }
                        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding5 = helpSupportFragment.binding;
                        Intrinsics.checkNotNull(departmentDoctorFragmentBinding5);
                        Editable mobileText = departmentDoctorFragmentBinding5.mobileInput.getText();
                        if (mobileText != null) {
                            mobileText.clear();
                        }
                        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding6 = helpSupportFragment.binding;
                        Intrinsics.checkNotNull(departmentDoctorFragmentBinding6);
                        Editable nameText = departmentDoctorFragmentBinding6.nameInput.getText();
                        if (nameText != null) {
                            nameText.clear();
                        }
                        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding7 = helpSupportFragment.binding;
                        Intrinsics.checkNotNull(departmentDoctorFragmentBinding7);
                        // The button returns to its idle label, and the result is then reset to
                        // null, so if the value is observed again it falls into the null case and
                        // does nothing instead of repeating the toast and clearing the form.
                        departmentDoctorFragmentBinding7.submitButton.setEnabled(true);
                        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding8 = helpSupportFragment.binding;
                        Intrinsics.checkNotNull(departmentDoctorFragmentBinding8);
                        departmentDoctorFragmentBinding8.submitButton.setText("Submit Feedback");
                        ((MainViewModel) viewModel.getValue()).problemReportResult.setValue(null);
                    } else if (result instanceof Result.Error) {
                        // On error the form contents are kept so the user can resubmit; only the
                        // button is restored before the result is reset.
                        Toast.makeText(helpSupportFragment.getContext(), "Error: " + ((Result.Error) result).message, Toast.LENGTH_SHORT).show();
                        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding9 = helpSupportFragment.binding;
                        Intrinsics.checkNotNull(departmentDoctorFragmentBinding9);
                        departmentDoctorFragmentBinding9.submitButton.setEnabled(true);
                        DepartmentDoctorFragmentBinding departmentDoctorFragmentBinding10 = helpSupportFragment.binding;
                        Intrinsics.checkNotNull(departmentDoctorFragmentBinding10);
                        departmentDoctorFragmentBinding10.submitButton.setText("Submit Feedback");
                        ((MainViewModel) viewModel.getValue()).problemReportResult.setValue(null);
                    } else if (result != null) {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return unit;
            case 4:
                ProfileFragment profileFragment = (ProfileFragment) owner;
                Result updateResult = (Result) value;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // Only Success and Error act here; Loading, null and any other Result are ignored
                // without throwing, unlike the help case.
                if (updateResult instanceof Result.Success) {
                    Toast.makeText(profileFragment.getContext(), "✅ Profile Updated Successfully!", Toast.LENGTH_SHORT).show();
                    ProfileBinding profileBinding = profileFragment.binding;
                    Intrinsics.checkNotNull(profileBinding);
                    // A successful update switches the screen from edit mode back to view mode.
                    profileBinding.layoutEditMode.setVisibility(View.GONE);
                    ProfileBinding profileBinding2 = profileFragment.binding;
                    Intrinsics.checkNotNull(profileBinding2);
                    profileBinding2.layoutViewMode.setVisibility(View.VISIBLE);
                    MainViewModel profileViewModel = profileFragment.getProfileViewModel();
                    SharedPreferences sharedPreferences = SessionPrefs.prefs;
                    // The stored userId drives the reload, and a missing key gives 0;
                    // FetchProfileJob runs in the view model's scope, so it outlives this callback
                    // and is cancelled when the view model is cleared.
                    if (sharedPreferences != null) {
                        // Reload the stored user's profile
                        BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchProfileJob(profileViewModel, sharedPreferences.getInt("userId", 0), null));
                        // The result is cleared right after the fetch is launched, so a later
                        // observer does not repeat the toast.
                        profileFragment.getProfileViewModel().profileUpdateResult.setValue(null);
                    } else {
                        // If SessionPrefs.prefs was never set, this throws
                        // UninitializedPropertyAccessException instead of reloading.
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                } else if (updateResult instanceof Result.Error) {
                    // On error only the message is shown; the result stays set and the edit and
                    // view layouts keep their current visibility.
                    Toast.makeText(profileFragment.getContext(), ((Result.Error) updateResult).message, Toast.LENGTH_SHORT).show();
                }
                return unit;
            case 5:
                ReportsFragment reportsFragment = (ReportsFragment) owner;
                Report report = (Report) value;
                Intrinsics.checkNotNullParameter(reportsFragment, "this$0");
                Intrinsics.checkNotNullParameter(report, "report");
                String reportUrl = report.getReportUrl();
                // A null or empty URL does nothing: no intent is sent and no toast is shown.
                if (reportUrl != null && reportUrl.length() != 0) {
                    try {
                        // The URL goes to any app that can VIEW it; when none can, startActivity
                        // throws and the exception is turned into a short toast.
                        reportsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(reportUrl)));
                    } catch (Exception unused) {
                        Toast.makeText(reportsFragment.requireContext(), "No app found to open this file", Toast.LENGTH_SHORT).show();
                    }
                }
                return unit;
            default:
                // Every kind not matched above lands here, so owner must then be a
                // SettingsFragment.
                SettingsFragment settingsFragment = (SettingsFragment) owner;
                UserProfile userProfile = (UserProfile) value;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // The name and address fields are overwritten from the delivered profile,
                // replacing anything typed; a null profile fails at the first field read.
                FragmentSettingsBinding settingsBinding = settingsFragment.binding;
                Intrinsics.checkNotNull(settingsBinding);
                ((TextInputEditText) settingsBinding.nameInput).setText(userProfile.name);
                FragmentSettingsBinding settingsBinding2 = settingsFragment.binding;
                Intrinsics.checkNotNull(settingsBinding2);
                ((TextInputEditText) settingsBinding2.addressInput).setText(userProfile.address);
                return unit;
        }
    }
}
