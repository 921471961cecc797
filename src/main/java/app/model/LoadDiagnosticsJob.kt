package app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadDiagnosticsJob(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    // MainViewModel starts the job with execute().
    suspend fun execute() = run()

    suspend fun run() {
        viewModel._diagnosticCategories.value = Result.loading()
        val result = viewModel.repository.getDiagnostics()
        result.onSuccess {
            viewModel._diagnosticCategories.value = Result.Success(it)
        }.onFailure {
            // Error text is prefixed with "Error: " and uses the exception's localized message.
            viewModel._diagnosticCategories.value = Result.Error("Error: ${it.localizedMessage}")
        }
    }
}
