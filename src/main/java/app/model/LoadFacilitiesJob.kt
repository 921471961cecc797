package app.model

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadFacilitiesJob(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    // MainViewModel starts the job with execute().
    suspend fun execute() = run()

    suspend fun run() {
        Log.d("ApexAPI", "loading facilities from repository...")
        // No Loading state is published; failure keeps the previous facilities and sets the shared
        // error message.
        val result = viewModel.repository.getFacilities()
        result.onSuccess {
            Log.d("ApexAPI", "âœ… Facilities loaded in VM: ${it.size} items")
            viewModel._facilities.value = it
        }.onFailure {
            Log.e("ApexAPI", "\u00e2\u009d\u0152 Facilities error in VM: ${it.message}")
            viewModel._errorMessage.value = "Facilities Error: ${it.localizedMessage}"
        }
    }
}
