package app.model

class LoadFacilityDetailJob(
    private val viewModel: MainViewModel,
    private val facilityId: Int
) {
    suspend fun run() {
        viewModel._facility.value = Result.Loading
        val result = viewModel.repository.getFacilityDetail(facilityId)
        result.onSuccess {
            // A successful call can still yield null, which is reported as an Error rather than
            // Success.
            if (it != null) {
                viewModel._facility.value = Result.Success(it)
            } else {
                viewModel._facility.value = Result.Error("Facility not found")
            }
        }.onFailure {
            viewModel._facility.value = Result.Error(it.message ?: "Failed to load facility")
        }
    }
}
