package app.model

class LoadDiagnosticsJob(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        viewModel._diagnosticCategories.value = Result.Loading
        val result = viewModel.repository.getDiagnostics()
        result.onSuccess {
            viewModel._diagnosticCategories.value = Result.Success(it)
        }.onFailure {
            // Error text is prefixed with "Error: " and uses the exception's localized message.
            viewModel._diagnosticCategories.value = Result.Error("Error: ${it.localizedMessage}")
        }
    }
}
