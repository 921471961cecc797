package app.ui.listeners;

import com.galrevik.raigarh.data.models.DiagnosticTest;

public final class DiagnosticTestNameMapper implements d3.l_2 {
    @Override
    public final Object invoke(Object obj) {
        DiagnosticTest diagnosticTest = (DiagnosticTest) obj;
        e3.k_2.e(diagnosticTest, "it");
        // Maps each test to its display name.
        return diagnosticTest.getName();
    }
}
