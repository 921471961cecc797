package app.ui.adapters;

import android.view.View;

import com.galrevik.raigarh.data.models.DiagnosticTest;

/**
 * Passes the test's id, not the test, to the adapter's long-click callback.
 */
public final class DiagnosticTestLongClickListener implements View.OnLongClickListener {
    public final DiagnosticTestAdapter adapter;
    public final DiagnosticTest test;

    public DiagnosticTestLongClickListener(DiagnosticTestAdapter diagnosticTestAdapter, DiagnosticTest diagnosticTest) {
        this.adapter = diagnosticTestAdapter;
        this.test = diagnosticTest;
    }

    @Override
    public final boolean onLongClick(View view) {
        DiagnosticTestAdapter diagnosticTestAdapter = adapter;
        String id = test.getId();
        diagnosticTestAdapter.onTestLongClick.invoke(id);
        // Returning true consumes the long press, so the card's click listener does not also fire.
        return true;
    }
}
