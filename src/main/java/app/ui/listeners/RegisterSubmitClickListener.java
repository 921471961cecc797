package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.galrevik.raigarh.data.api.PatientRegisterRequest;
import com.galrevik.raigarh.ui.fragments.RegisterFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.model.MainViewModel;
import app.model.RegisterPatientJob;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RegisterSubmitClickListener implements View.OnClickListener {
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText mobileInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText confirmPasswordInput;
    public final RegisterFragment fragment;
    public final MaterialButton submitButton;



    public RegisterSubmitClickListener(TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, TextInputEditText textInputEditText4, TextInputEditText textInputEditText5, RegisterFragment registerFragment, MaterialButton materialButton) {
        this.nameInput = textInputEditText;
        this.emailInput = textInputEditText2;
        this.mobileInput = textInputEditText3;
        this.passwordInput = textInputEditText4;
        this.confirmPasswordInput = textInputEditText5;
        this.fragment = registerFragment;
        this.submitButton = materialButton;
    }

    @Override
    public final void onClick(View view) {

        RegisterFragment registerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(registerFragment, "this$0");

        String name = StringsKt.trim(String.valueOf(this.nameInput.getText())).toString();
        String email = StringsKt.trim(String.valueOf(this.emailInput.getText())).toString();
        String mobile = StringsKt.trim(String.valueOf(this.mobileInput.getText())).toString();
        String password = StringsKt.trim(String.valueOf(this.passwordInput.getText())).toString();
        String confirm = StringsKt.trim(String.valueOf(this.confirmPasswordInput.getText())).toString();

        // The confirm field is left out of this check. An empty confirm still fails the match
        // check below, because by then the password cannot be empty.
        if (name.length() == 0 || email.length() == 0 || mobile.length() == 0 || password.length() == 0) {
            Toast.makeText(registerFragment.getContext(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked here, and it must be exactly 10 characters.
        if (mobile.length() != 10) {
            Toast.makeText(registerFragment.getContext(), "Mobile number must be 10 digits", Toast.LENGTH_SHORT).show();
            return;
        }
        // Case-sensitive comparison of the two processed values.
        if (!password.equals(confirm)) {
            Toast.makeText(registerFragment.getContext(), "Passwords do not match", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled before the job launches, so repeated taps cannot start a second
        // request. Nothing in this listener enables it again.
        MaterialButton materialButton = this.submitButton;
        materialButton.setEnabled(false);
        materialButton.setText("Registering...");
        MainViewModel viewModel = (MainViewModel) registerFragment.viewModel.getValue();
        // The confirm value is not sent. The request takes name, email, mobile and password, in
        // that order.
        PatientRegisterRequest patientRegisterRequest = new PatientRegisterRequest(name, email, mobile, password);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterPatientJob(viewModel, patientRegisterRequest, null));
    }
}
