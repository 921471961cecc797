/*
 * Loads the facility list from the repository, logs the start and the item count, and stores the
 * list in facilities without a loading state. On failure facilities keeps its previous value, and
 * the error is logged and copied into the shared errorMessage.
 */
package app.model

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadFacilitiesJob(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        Log.d("ApexAPI", "loading facilities from repository...")
        val result = viewModel.repository.getFacilities()
        result.onSuccess {
            Log.d("ApexAPI", "âœ… Facilities loaded in VM: ${it.size} items")
            viewModel.facilities.value = it
        }.onFailure {
            Log.e("ApexAPI", "\u00e2\u009d\u0152 Facilities error in VM: ${it.message}")
            viewModel.errorMessage.value = "Facilities Error: ${it.localizedMessage}"
        }
    }
}
