/*
 * Runs the selection collector only while the fragment's view lifecycle is at least STARTED:
 * repeatOnLifecycle starts DiagnosticsLoadCoroutine on reaching that state, cancels it on dropping
 * below, and restarts it on the next start.
 */
package app.ui.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.galrevik.raigarh.ui.fragments.DiagnosticsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DiagnosticsViewCreatedCoroutine(private val fragment: DiagnosticsFragment, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            DiagnosticsLoadCoroutine(fragment).run()
        }
    }
}
