package app.model

class CancelAppointment(private val viewModel: MainViewModel, private val appointmentId: Int) {
    /**
     * Runs on the main thread only: it sets LiveData values directly, and setting value throws on
     * other threads.
     */
    suspend fun execute() {
        viewModel.cancelResult.value = Result.Loading

        viewModel.repository.cancelAppointment(appointmentId)
            .onSuccess { result ->
                viewModel.cancelResult.value = Result.Success(result)
            }
            .onFailure { error ->
                viewModel.cancelResult.value = Result.Error(error.message ?: "Action failed")
            }
    }
}
