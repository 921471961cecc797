package app.model

class LoadIvfDataJob(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        viewModel._ivfData.value = Result.Loading
        val result = viewModel.repository.getIvfData()
        result.onSuccess {
            viewModel._ivfData.value = Result.Success(it)
        }.onFailure {
            // The fallback text is used only when the exception carries no message.
            viewModel._ivfData.value = Result.Error(it.message ?: "Failed to load IVF data")
        }
    }
}
