package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.galrevik.raigarh.ui.fragments.DiagnosticsFragment;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final DiagnosticsFragment fragment;

    public SearchTextWatcher(DiagnosticsFragment diagnosticsFragment) {
        this.fragment = diagnosticsFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Locale.ROOT keeps the lowercasing independent of the device language. Only onTextChanged
        // updates the query, and every keystroke rebuilds the list.
        String obj = String.valueOf(charSequence).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(obj, "toLowerCase(...)");
        DiagnosticsFragment diagnosticsFragment = this.fragment;
        diagnosticsFragment.searchQuery = obj;
        diagnosticsFragment.refreshList();
    }
}
