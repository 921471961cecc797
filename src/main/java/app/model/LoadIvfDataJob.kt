/*
 * Loads IVF data through the repository and publishes it in ivfData. Loading is set before the
 * suspending call, then Success with the data or Error with the exception message, which falls
 * back to a fixed text when that message is null.
 */
package app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadIvfDataJob(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.ivfData.value = Result.loading()
        val result = viewModel.repository.getIvfData()
        result.onSuccess {
            viewModel.ivfData.value = Result.Success(it)
        }.onFailure {
            viewModel.ivfData.value = Result.Error(it.message ?: "Failed to load IVF data")
        }
    }
}
