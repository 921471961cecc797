package app.model

class GoogleLoginJob(
    private val viewModel: MainViewModel,
    private val request: GoogleLoginRequest
) {
    suspend fun run() {
        // Loading replaces any earlier result until the login call finishes either way.
        viewModel._patientUser.value = Result.Loading
        val result = viewModel.repository.googleLogin(request)
        result.onSuccess {
            viewModel._patientUser.value = Result.Success(it)
        }.onFailure {
            viewModel._patientUser.value = Result.Error(it.message ?: "Google Login failed")
        }
    }
}
