package app.model

import com.galrevik.raigarh.data.api.PatientAuthRequest

class LoginPatientJob(
    private val viewModel: MainViewModel,
    private val request: PatientAuthRequest
) {
    suspend fun execute() {
        // Only an explicit false skips login; a null isOnline still goes ahead. On failure only a
        // toast is set, never patientUser.
        if (viewModel.isOnline.value == false) return
        viewModel.patientUser.value = Result.Loading
        viewModel.repository.patientLogin(request).onSuccess {
            viewModel.patientUser.value = Result.Success(it)
        }.onFailure {
            viewModel.toastMessage.value = it.message ?: "Login failed"
        }
    }
}
