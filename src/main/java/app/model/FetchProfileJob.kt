package app.model

import app.ui2.SessionPrefs

class FetchProfileJob(
    private val viewModel: MainViewModel,
    private val userId: Int
) {
    suspend fun run() {
        viewModel._patientProfile.value = Result.Loading
        val result = viewModel.repository.getProfile(userId)
        result.onSuccess { profile ->
            // Sync with Session
            val id = profile.id
            // Null fields become empty strings before being written to the session.
            val name = profile.name ?: ""
            val email = profile.email ?: ""
            val mobile = profile.mobile ?: ""

            SessionPrefs.prefs.edit {
                putBoolean("isLoggedIn", true)
                putInt("userId", id)
                putString("userName", name)
                putString("userEmail", email)
                putString("userMobile", mobile)
            }
            // Session is written before Success is published, so observers reading prefs see this
            // profile.
            viewModel._patientProfile.value = Result.Success(profile)
        }.onFailure {
            viewModel._patientProfile.value = Result.Error(it.message ?: "Failed to load profile")
        }
    }
}
