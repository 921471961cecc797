/*
 * Loads diagnostic categories and exposes them in diagnosticCategories, setting loading before the
 * repository call and Success or Error after it. invoke ignores its scope and calls execute.
 */
package app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadDiagnosticsJob(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.diagnosticCategories.value = Result.loading()
        val result = viewModel.repository.getDiagnostics()
        result.onSuccess {
            viewModel.diagnosticCategories.value = Result.Success(it)
        }.onFailure {
            // The error text is built from localizedMessage behind an "Error: " prefix, with no
            // fixed fallback.
            viewModel.diagnosticCategories.value = Result.Error("Error: ${it.localizedMessage}")
        }
    }
}
