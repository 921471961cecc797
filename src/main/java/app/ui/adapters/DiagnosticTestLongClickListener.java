/*
 * Turns a long press on a diagnostic test card into a selection toggle through the adapter's
 * callback.
 */
package app.ui.adapters;

import android.view.View;

import com.galrevik.raigarh.data.models.DiagnosticTest;

/**
 * Passes the test's id, not the test, to the adapter's selection-toggle callback.
 */
public final class DiagnosticTestLongClickListener implements View.OnLongClickListener {
    public final DiagnosticTestAdapter adapter;
    public final DiagnosticTest test;

    public DiagnosticTestLongClickListener(DiagnosticTestAdapter adapter, DiagnosticTest test) {
        this.adapter = adapter;
        this.test = test;
    }

    @Override
    public final boolean onLongClick(View view) {
        DiagnosticTestAdapter adapter = this.adapter;
        String id = test.getId();
        adapter.onTestToggled.invoke(id);
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}
