/*
 * Maps a DiagnosticTest to its name, as a Kotlin one-argument function; a null argument is
 * rejected before getName is called.
 */
package app.ui.listeners;

import com.galrevik.raigarh.data.models.DiagnosticTest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DiagnosticTestNameMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        DiagnosticTest diagnosticTest = (DiagnosticTest) obj;
        Intrinsics.checkNotNullParameter(diagnosticTest, "it");
        return diagnosticTest.getName();
    }
}
