package app.model

import com.galrevik.raigarh.data.api.PatientRegisterRequest

class RegisterPatientJob(
    private val viewModel: MainViewModel,
    private val request: PatientRegisterRequest
) {
    suspend fun execute() {
        // Uses the same patientUser state as login, so one observer sees registration progress and
        // its outcome.
        viewModel.patientUser.value = Result.Loading
        viewModel.repository.patientRegister(request).onSuccess {
            viewModel.patientUser.value = Result.Success(it)
        }.onFailure {
            viewModel.patientUser.value = Result.Error(it.message ?: "Registration failed")
        }
    }
}
