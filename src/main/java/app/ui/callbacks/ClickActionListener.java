/*
 * Routes clicks from many screens through one listener. kind picks the branch, and owner is cast
 * to the screen, dialog or function that branch acts on, so the two constructor arguments must
 * agree. Most branches navigate with a NavController or change fragment or view model state. The
 * Google sign-in branch chains into CallbackAdapter, which launches the sign-in intent once
 * sign-out completes. Of the fields a branch may need unset, the activity's NavController makes it
 * return quietly; the sign-in client and the Doctors and Settings bindings make it throw.
 */
package app.ui.callbacks;

import app.ui.FragmentDoctorsBinding;
import app.ui.DrawableTransformHolder;
import app.ui.FragmentSettingsBinding;

import app.ui.listeners.DueDateSetListener;
import app.ui.listeners.FacilityDetailFragmentArgs;

import app.model.LoadFacilityDetailJob;
import app.model.MainViewModel;
import app.model.UserProfile;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.galrevik.raigarh.R;
import com.galrevik.raigarh.data.models.DiagnosticTest;
import com.galrevik.raigarh.ui.activities.MainActivity;
import com.galrevik.raigarh.ui.fragments.AppointmentFragment;
import com.galrevik.raigarh.ui.fragments.DepartmentDoctorFragment;
import com.galrevik.raigarh.ui.fragments.DiagnosticsFragment;
import com.galrevik.raigarh.ui.fragments.DoctorsFragment;
import com.galrevik.raigarh.ui.fragments.DueDateFragment;
import com.galrevik.raigarh.ui.fragments.FacilityDetailFragment;
import com.galrevik.raigarh.ui.fragments.HelpDetailFragment;
import com.galrevik.raigarh.ui.fragments.IVFFragment;
import com.galrevik.raigarh.ui.fragments.LoginFragment;
import com.galrevik.raigarh.ui.fragments.PaymentSuccessFragment;
import com.galrevik.raigarh.ui.fragments.SettingsFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.navigation.NavController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; values 0 to 12 have their own branch and any other value runs
     * the Settings save.
     */
    public final int kind;
    /**
     * A non-null owner of the wrong type for the kind makes the click throw ClassCastException.
     */
    public final Object owner;

    public ClickActionListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kinds: 0 FAB (MainActivity), 1 previous booking step, 2 close a dialog, 3 back from a
     * department's doctors, 4 select all listed tests, 5 clear the doctor search, 6 due date
     * picker, 7 reload a facility, 8 back from help detail, 9 run a help action, 10 IVF due date
     * card, 11 Google sign-in, 12 payment done, any other the Settings save button.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                NavController navController = mainActivity.navController;
                // Without a NavController the click does nothing instead of throwing.
                if (navController != null) {
                    navController.navigate(R.id.navigation_my_appointments, null, null);
                    return;
                }
                return;
            case 1:
                AppointmentFragment appointmentFragment = (AppointmentFragment) this.owner;
                Intrinsics.checkNotNullParameter(appointmentFragment, "this$0");
                int step = appointmentFragment.step;
                // Step 1 is the floor: pressing back on the first step leaves it there. For
                // example, step 3 becomes 2 and the UI is redrawn for step 2.
                if (step > 1) {
                    appointmentFragment.step = step - 1;
                    appointmentFragment.updateStepUi();
                    return;
                }
                return;
            case 2:
                Dialog dialog = (Dialog) this.owner;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 3:
                DepartmentDoctorFragment departmentDoctorFragment = (DepartmentDoctorFragment) this.owner;
                Intrinsics.checkNotNullParameter(departmentDoctorFragment, "this$0");
                // navigateUp moves to the parent destination of the graph rather than to a fixed
                // screen.
                NavController departmentNavController = NavHostFragment.findNavController(departmentDoctorFragment);
                departmentNavController.navigateUp();
                return;
            case 4:
                DiagnosticsFragment diagnosticsFragment = (DiagnosticsFragment) this.owner;
                Intrinsics.checkNotNullParameter(diagnosticsFragment, "this$0");
                // Only tests that pass the fragment's current filter are added; the selection
                // state of other tests is left as it is.
                ArrayList filteredTests = diagnosticsFragment.filterTests();
                // Presized to the list size; collectionSizeOrDefault falls back to 10 only when
                // given a non-collection.
                ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredTests, 10));
                Iterator it = filteredTests.iterator();
                while (it.hasNext()) {
                    ids.add(((DiagnosticTest) it.next()).getId());
                }
                // An empty filtered list leaves the selection untouched.
                if (!ids.isEmpty()) {
                    MutableStateFlow selectedTestIds = diagnosticsFragment.getViewModel().selectedTestIds;
                    Set selected = (Set) selectedTestIds.getValue();
                    Intrinsics.checkNotNullParameter(selected, "<this>");
                    int idCount = ids.size();
                    // A fresh LinkedHashSet keeps earlier selections first, appends new ids in
                    // list order and drops duplicates. For example, selected {1, 2} plus ids [2,
                    // 3] gives {1, 2, 3}. Assigning a new set lets the state flow compare values,
                    // so if every id was already selected the sets are equal and no new value is
                    // emitted.
                    LinkedHashSet union = new LinkedHashSet(MapsKt.mapCapacity(selected.size() + idCount));
                    union.addAll(selected);
                    CollectionsKt.addAll(union, ids);
                    selectedTestIds.setValue(union);
                    return;
                }
                return;
            case 5:
                DoctorsFragment doctorsFragment = (DoctorsFragment) this.owner;
                Intrinsics.checkNotNullParameter(doctorsFragment, "this$0");
                FragmentDoctorsBinding doctorsBinding = doctorsFragment.getBinding();
                Intrinsics.checkNotNull(doctorsBinding);
                // Clearing the Editable in place triggers the field's text watchers, just like
                // typing would.
                doctorsBinding.searchInput.getText().clear();
                return;
            case 6:
                DueDateFragment dueDateFragment = (DueDateFragment) this.owner;
                Intrinsics.checkNotNullParameter(dueDateFragment, "this$0");
                // The picker opens on today's date, and DueDateSetListener receives the chosen
                // date.
                Calendar today = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(dueDateFragment.requireContext(), new DueDateSetListener(dueDateFragment), today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                // Capping at the current time keeps future dates from being chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                return;
            case 7:
                FacilityDetailFragment facilityDetailFragment = (FacilityDetailFragment) this.owner;
                Intrinsics.checkNotNullParameter(facilityDetailFragment, "this$0");
                DrawableTransformHolder navArgs = facilityDetailFragment.navArgs;
                // Only a positive facility id is reloaded; 0 or a negative id makes the click do
                // nothing.
                if (((FacilityDetailFragmentArgs) navArgs.getValue()).facilityId > 0) {
                    MainViewModel viewModel = (MainViewModel) facilityDetailFragment.viewModel.getValue();
                    int facilityId = ((FacilityDetailFragmentArgs) navArgs.getValue()).facilityId;
                    // The load runs in the view model's scope, so it does not depend on the
                    // clicked view staying alive.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFacilityDetailJob(viewModel, facilityId, null));
                    return;
                }
                return;
            case 8:
                HelpDetailFragment helpDetailFragment = (HelpDetailFragment) this.owner;
                Intrinsics.checkNotNullParameter(helpDetailFragment, "this$0");
                // Going through the dispatcher lets registered back callbacks run before default
                // back handling.
                helpDetailFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 9:
                Function0 onRetry = (Function0) this.owner;
                Intrinsics.checkNotNullParameter(onRetry, "$action");
                // The action supplied when the listener was created is run here with no arguments.
                onRetry.invoke();
                return;
            case 10:
                IVFFragment ivfFragment = (IVFFragment) this.owner;
                Intrinsics.checkNotNullParameter(ivfFragment, "this$0");
                NavController ivfNavController = NavHostFragment.findNavController(ivfFragment);
                ivfNavController.navigate(R.id.action_ivf_to_dueDate, null, null);
                return;
            case 11:
                LoginFragment loginFragment = (LoginFragment) this.owner;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                GoogleSignInClient googleSignInClient = loginFragment.googleSignInClient;
                if (googleSignInClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                    throw null;
                }
                // Sign-out runs first. The CallbackAdapter attached here launches the sign-in
                // intent when the sign-out task completes, whether or not it succeeded; its
                // onComplete does not read the kind value 1.
                googleSignInClient.signOut().addOnCompleteListener(new CallbackAdapter((Object) loginFragment, 1));
                return;
            case 12:
                PaymentSuccessFragment paymentSuccessFragment = (PaymentSuccessFragment) this.owner;
                Intrinsics.checkNotNullParameter(paymentSuccessFragment, "this$0");
                NavController paymentNavController = NavHostFragment.findNavController(paymentSuccessFragment);
                // Follows the graph action from the payment success screen to home.
                paymentNavController.navigate(R.id.action_paymentSuccess_to_home, null, null);
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                FragmentSettingsBinding settingsBinding = settingsFragment.binding;
                Intrinsics.checkNotNull(settingsBinding);
                String name = String.valueOf(settingsBinding.nameInput.getText());
                FragmentSettingsBinding settingsBinding2 = settingsFragment.binding;
                Intrinsics.checkNotNull(settingsBinding2);
                String address = String.valueOf(settingsBinding2.addressInput.getText());
                // A name is required and the address may be empty. With a name, the profile
                // replaces the view model's uiState, a toast confirms and the screen navigates up.
                // With an empty name, only a prompt is shown and the screen stays.
                if (name.length() > 0) {
                    ((MainViewModel) settingsFragment.viewModel.getValue()).uiState.setValue(new UserProfile(name, address, 4));
                    Toast.makeText(settingsFragment.getContext(), "Profile Updated Successfully", Toast.LENGTH_SHORT).show();
                    NavController settingsNavController = NavHostFragment.findNavController(settingsFragment);
                    settingsNavController.navigateUp();
                } else {
                    Toast.makeText(settingsFragment.getContext(), "Please enter your name", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
