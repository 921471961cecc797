package app.model

class LoadReportsJob(
    private val viewModel: MainViewModel,
    private val patientId: Int
) {
    suspend fun execute() {
        // Loading is published first; a failure without a message gets a fixed fallback text.
        viewModel.reports.value = Result.Loading
        viewModel.repository.getReports(patientId).onSuccess {
            viewModel.reports.value = Result.Success(it)
        }.onFailure {
            viewModel.reports.value = Result.Error(it.message ?: "Failed to load reports")
        }
    }
}
