package app.model

import android.util.Log

class LoadVisitingDoctorsJob(
    private val viewModel: MainViewModel
) {
    suspend fun execute() {
        // Both a failed result and a thrown exception end in errorMessage; the catch also covers
        // exceptions thrown while mapping the list.
        try {
            viewModel.repository.getVisitingDoctors()
                .onSuccess { list ->
                    viewModel.visitingDoctors.value = list.map { DoctorMapper.toVisitingDoctor(it) }
                }
                .onFailure {
                    Log.e("ViewModel", "VisitingDoctors error: ${it.message}")
                    val msg = "Failed to load visiting specialists: ${it.message ?: "Unknown error"}"
                    Log.e("ViewModel", msg)
                    viewModel.errorMessage.value = msg
                }
        } catch (e: Exception) {
            Log.e("ViewModel", "Unhandled exception loading visiting doctors", e)
            // Thrown exceptions get a separate "Connection error" prefix.
            viewModel.errorMessage.value = "Connection error: ${e.message ?: "Unknown error"}"
        }
    }
}
