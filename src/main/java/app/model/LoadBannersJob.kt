/*
 * Fetches banners from the repository and stores the list directly in the view model's banners
 * holder, with no loading state.
 */
package app.model

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadBannersJob(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val result = viewModel.repository.getBanners()
        result.onSuccess {
            viewModel.banners.value = it
        }.onFailure {
            Log.e("ViewModel", "Banners error: ${it.message}")
            // On failure banners keeps its previous value, and the error goes to the shared
            // errorMessage that other jobs also write.
            viewModel.errorMessage.value = "Banners Error: ${it.localizedMessage}"
        }
    }
}
