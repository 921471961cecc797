/*
 * Inflates the registration form and points the shared SessionPrefs at the GalreVikSession
 * preferences file. It wires the register button and the login link, and observes patientUserData
 * on the activity-scoped MainViewModel. The register button's listener receives the five input
 * fields, this fragment and the button itself.
 */
package com.galrevik.raigarh.ui.fragments;

import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.RegisterSubmitClickListener;
import app.ui.listeners.UiCallback;

import app.ui.SessionPrefs;

import app.model.MainViewModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.galrevik.raigarh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Reflection;

public final class RegisterFragment extends Fragment {
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(), () -> requireActivity().getDefaultViewModelCreationExtras());

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.registration, group, false);
        // Assigned before any listener is attached, so handlers on this screen can read
        // SessionPrefs.prefs. ReportsFragment assigns the same file name, while ProfileFragment
        // reads this field without assigning it.
        SessionPrefs.prefs = requireContext().getSharedPreferences("GalreVikSession", Context.MODE_PRIVATE);
        MaterialButton registerButton = (MaterialButton) view.findViewById(R.id.btnRegister);
        View loginLink = (TextView) view.findViewById(R.id.tvLoginLink);
        registerButton.setOnClickListener(new RegisterSubmitClickListener((TextInputEditText) view.findViewById(R.id.etName), (TextInputEditText) view.findViewById(R.id.etEmail), (TextInputEditText) view.findViewById(R.id.etMobile), (TextInputEditText) view.findViewById(R.id.etPassword), (TextInputEditText) view.findViewById(R.id.etConfirm), this, registerButton));
        // getValue() resolves the MainViewModel instance shared with other fragments in this
        // activity. patientUserData may already hold a value, and LiveData delivers it once the
        // view lifecycle is started.
        LiveData userData = ((MainViewModel) this.viewModel.getValue()).patientUserData;
        LifecycleOwner owner = getViewLifecycleOwner();
        UiCallback uiCallback = new UiCallback(1, this, registerButton);
        // Registered in onCreateView(), so each inflation adds one observer tied to the owner from
        // getViewLifecycleOwner().
        userData.observe(owner, new RegisterObserver(uiCallback));
        loginLink.setOnClickListener(new ClickDispatcher(this, 8));
        return view;
    }
}
