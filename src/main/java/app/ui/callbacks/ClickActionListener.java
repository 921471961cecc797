package app.ui.callbacks;

import app.ui.CategoryButtonBinding;
import app.ui.DrawableTransformHolder;
import app.ui.SettingsBinding;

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
import com.google.android.material.textfield.TextInputEditText;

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
    public final int kind;
    public final Object owner;

    public ClickActionListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity this$0 = (MainActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                NavController navController = this$0.navController;
                if (navController != null) {
                    navController.navigate(R.id.navigation_my_appointments, null, null);
                    return;
                }
                return;
            case 1:
                AppointmentFragment this$02 = (AppointmentFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                int i2 = this$02.step;
                if (i2 > 1) {
                    this$02.step = i2 - 1;
                    this$02.updateStepUi();
                    return;
                }
                return;
            case 2:
                Dialog dialog = (Dialog) this.owner;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 3:
                DepartmentDoctorFragment this$03 = (DepartmentDoctorFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                NavController findNavController = NavHostFragment.findNavController(this$03);
                findNavController.navigateUp();
                return;
            case 4:
                DiagnosticsFragment this$04 = (DiagnosticsFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                ArrayList filterTests = this$04.filterTests();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filterTests, 10));
                Iterator it = filterTests.iterator();
                while (it.hasNext()) {
                    arrayList.add(((DiagnosticTest) it.next()).getId());
                }
                if (!arrayList.isEmpty()) {
                    MutableStateFlow mutableStateFlow = this$04.getViewModel().selectedTestIds;
                    Set set = (Set) mutableStateFlow.getValue();
                    Intrinsics.checkNotNullParameter(set, "<this>");
                    int size = arrayList.size();
                    LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size() + size));
                    linkedHashSet.addAll(set);
                    CollectionsKt.addAll(linkedHashSet, arrayList);
                    mutableStateFlow.setValue(linkedHashSet);
                    return;
                }
                return;
            case 5:
                DoctorsFragment this$05 = (DoctorsFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                CategoryButtonBinding categoryButtonBinding = this$05.getBinding();
                Intrinsics.checkNotNull(categoryButtonBinding);
                categoryButtonBinding.searchInput.getText().clear();
                return;
            case 6:
                DueDateFragment this$06 = (DueDateFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Calendar instance = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this$06.requireContext(), new DueDateSetListener(this$06), instance.get(1), instance.get(2), instance.get(5));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                return;
            case 7:
                FacilityDetailFragment this$07 = (FacilityDetailFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                DrawableTransformHolder drawableTransformHolder = this$07.navArgs;
                if (((FacilityDetailFragmentArgs) drawableTransformHolder.getValue()).facilityId > 0) {
                    MainViewModel viewModel = (MainViewModel) this$07.viewModel.getValue();
                    int i3 = ((FacilityDetailFragmentArgs) drawableTransformHolder.getValue()).facilityId;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFacilityDetailJob(viewModel, i3, null));
                    return;
                }
                return;
            case 8:
                HelpDetailFragment this$08 = (HelpDetailFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                this$08.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 9:
                Function0 onRetry = (Function0) this.owner;
                Intrinsics.checkNotNullParameter(onRetry, "$action");
                onRetry.invoke();
                return;
            case 10:
                IVFFragment this$09 = (IVFFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                NavController findNavController2 = NavHostFragment.findNavController(this$09);
                findNavController2.navigate(R.id.action_ivf_to_dueDate, null, null);
                return;
            case 11:
                LoginFragment this$010 = (LoginFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                GoogleSignInClient googleSignInClient = this$010.googleSignInClient;
                if (googleSignInClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                    throw null;
                }
                googleSignInClient.signOut().addOnCompleteListener(new CallbackAdapter((Object) this$010, 1));
                return;
            case 12:
                PaymentSuccessFragment this$011 = (PaymentSuccessFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                NavController findNavController3 = NavHostFragment.findNavController(this$011);
                findNavController3.navigate(R.id.action_paymentSuccess_to_home, null, null);
                return;
            default:
                SettingsFragment this$012 = (SettingsFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                SettingsBinding viewModelLookup = this$012.binding;
                Intrinsics.checkNotNull(viewModelLookup);
                String valueOf = String.valueOf(((TextInputEditText) viewModelLookup.nameInput).getText());
                SettingsBinding viewModelLookup2 = this$012.binding;
                Intrinsics.checkNotNull(viewModelLookup2);
                String valueOf2 = String.valueOf(((TextInputEditText) viewModelLookup2.addressInput).getText());
                if (valueOf.length() > 0) {
                    ((MainViewModel) this$012.viewModel.getValue()).uiState.setValue(new UserProfile(valueOf, valueOf2, 4));
                    Toast.makeText(this$012.getContext(), "Profile Updated Successfully", Toast.LENGTH_SHORT).show();
                    NavController findNavController4 = NavHostFragment.findNavController(this$012);
                    findNavController4.navigateUp();
                } else {
                    Toast.makeText(this$012.getContext(), "Please enter your name", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
