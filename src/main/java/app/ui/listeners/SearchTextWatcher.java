/*
 * Feeds the diagnostics search box into DiagnosticsFragment: each text change stores a lowercase
 * query on the fragment and refreshes its list.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.galrevik.raigarh.ui.fragments.DiagnosticsFragment;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final DiagnosticsFragment fragment;

    public SearchTextWatcher(DiagnosticsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only onTextChanged acts; the other two callbacks are required by TextWatcher and left empty.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Locale.ROOT keeps lowercasing the same whatever the device locale; for example "Blood
        // Sugar" becomes "blood sugar" on every keystroke.
        String query = String.valueOf(charSequence).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(query, "toLowerCase(...)");
        DiagnosticsFragment fragment = this.fragment;
        fragment.searchQuery = query;
        fragment.refreshList();
    }
}
