/*
 * Collects the view model's selected ids and applies each set through DiagnosticsIdsCoroutine;
 * collectLatest cancels a pending application when a newer set arrives.
 */
package app.ui.listeners

import com.galrevik.raigarh.ui.fragments.DiagnosticsFragment
import kotlinx.coroutines.flow.collectLatest

class DiagnosticsLoadCoroutine(private val fragment: DiagnosticsFragment) {
    suspend fun run() {
        fragment.getViewModel().selectedTestIds.collectLatest { ids ->
            DiagnosticsIdsCoroutine(fragment).invoke(ids)
        }
    }
}
