/*
 * Applies a new set of selected test ids to the diagnostics list: it swaps the adapter's
 * selection, refreshes only the rows whose selected state flipped, then passes the set to the
 * fragment.
 */
package app.ui.listeners

import com.galrevik.raigarh.data.models.DiagnosticTest
import com.galrevik.raigarh.ui.fragments.DiagnosticsFragment

class DiagnosticsIdsCoroutine(private val fragment: DiagnosticsFragment) {
    operator fun invoke(ids: Set<String>) {
        val adapter = fragment.adapter
        val oldSelection = adapter.selectedIds
        // Stored before any notify so that rebound rows read the new set.
        adapter.selectedIds = ids
        var position = 0
        for (test in adapter.currentList) {
            val wasSelected = oldSelection.contains((test as DiagnosticTest).id)
            val isSelected = ids.contains(test.id)
            if (wasSelected != isSelected) {
                adapter.notifyItemChanged(position)
            }
            position++
        }
        fragment.updateSelection(ids)
    }
}
