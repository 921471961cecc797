/*
 * Reacts to each edit of the doctor search text. It asks the fragment to redraw its non-visiting
 * doctor list, then shows or hides the clear-search button depending on whether any text remains.
 * Only onTextChanged does any work; the before and after hooks are empty.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.ui.FragmentDoctorsBinding;
import com.galrevik.raigarh.ui.fragments.DoctorsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorSearchWatcher implements TextWatcher {
    public final DoctorsFragment fragment;

    public DoctorSearchWatcher(DoctorsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        DoctorsFragment fragment = this.fragment;
        fragment.showNonVisitingDoctors();
        FragmentDoctorsBinding binding = fragment.getBinding();
        // checkNotNull throws NullPointerException if the fragment's binding is gone, so this
        // watcher must only fire while the fragment's view exists.
        Intrinsics.checkNotNull(binding);
        // The clear button shows only while the text is non-empty.
        int visibility = charSequence != null && charSequence.length() != 0 ? View.VISIBLE : View.GONE;
        binding.btnClearSearch.setVisibility(visibility);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
