package com.galrevik.raigarh.ui.fragments;

import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.RegisterSubmitClickListener;
import app.ui.listeners.UiCallback;

import app.ui2.SessionPrefs;

import model.MainViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.w_2;

import b0.G_2;
import b0.g_2;

import com.galrevik.raigarh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import e3.s_2;

/**
 * Registration form. The register button collects the five input fields, and the user-data
 * observer updates the button with the result.
 */
public final class RegisterFragment extends g_2 {
    public final B0.a_2 viewModel = new B0.a_2(s_2.a(MainViewModel.class), () -> R().p(), () -> R().u(), () -> R().n());

    @Override
    public final View C(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.registration, group, false);
        // The shared preferences are stored in SessionPrefs.prefs before any listener is attached.
        // This replaces whatever value was there on every inflation.
        SessionPrefs.prefs = S().getSharedPreferences("GalreVikSession", 0);
        MaterialButton registerButton = (MaterialButton) view.findViewById(R.id.btnRegister);
        View loginLink = (TextView) view.findViewById(R.id.tvLoginLink);
        // The five input views are looked up once here and handed to the click listener, which
        // holds them for as long as it lives.
        registerButton.setOnClickListener(new RegisterSubmitClickListener((TextInputEditText) view.findViewById(R.id.etName), (TextInputEditText) view.findViewById(R.id.etEmail), (TextInputEditText) view.findViewById(R.id.etMobile), (TextInputEditText) view.findViewById(R.id.etPassword), (TextInputEditText) view.findViewById(R.id.etConfirm), this, registerButton));
        w_2 userData = ((MainViewModel) this.viewModel.getValue()).patientUserData;
        G_2 owner = s();
        UiCallback uiCallback = new UiCallback(1, this, registerButton);
        // Registered in C(), so each inflation adds one observer tied to the owner from s().
        userData.e(owner, new RegisterObserver(uiCallback));
        loginLink.setOnClickListener(new ClickDispatcher(this, 8));
        return view;
    }
}
