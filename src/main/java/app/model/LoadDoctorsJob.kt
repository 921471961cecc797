package app.model

import android.util.Log

class LoadDoctorsJob(
    private val viewModel: MainViewModel,
    private val facilityId: Int?
) {
    suspend fun run() {
        // The catch handles exceptions thrown rather than returned, including any from
        // DoctorMapper.
        try {
            val result = viewModel.repository.getDoctors(facilityId = facilityId)
            result.onSuccess {
                viewModel._doctors.value = it.map { entity -> DoctorMapper.toDoctor(entity) }
            }.onFailure {
                Log.e("ViewModel", "Doctors error: ${it.message}")
                val msg = "Failed to load specialists: ${it.message ?: "Unknown error"}"
                Log.e("ViewModel", msg)
                // Both failure paths set the shared error message and leave doctors unchanged.
                viewModel._errorMessage.value = msg
            }
        } catch (e: Exception) {
            Log.e("ViewModel", "Unhandled exception loading doctors", e)
            viewModel._errorMessage.value = "Connection error: ${e.message ?: "Unknown error"}"
        }
    }
}
