package com.galrevik.raigarh.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.model.MainViewModel;
import app.ui.FragmentSettingsBinding;
import app.ui.callbacks.ClickActionListener;
import app.ui.listeners.FragmentCallback;
import app.ui.listeners.ObserverWrapper;

import com.galrevik.raigarh.R;

import kotlin.jvm.internal.Reflection;

/**
 * Edits the name and address kept in the view model's uiState. The inputs are filled from
 * uiStateData; Save writes them back and returns to the previous screen.
 */
public final class SettingsFragment extends Fragment {
    public FragmentSettingsBinding binding;
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(), () -> requireActivity().getDefaultViewModelCreationExtras());

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        this.binding = FragmentSettingsBinding.bind(view);
        return this.binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Kinds 13 and 6 fall to the settings cases of the two shared listeners
        this.binding.saveButton.setOnClickListener(new ClickActionListener(this, 13));
        ((MainViewModel) this.viewModel.getValue()).uiStateData.observe(getViewLifecycleOwner(), new ObserverWrapper(new FragmentCallback(6, this)));
    }
}
