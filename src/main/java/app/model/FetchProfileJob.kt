/*
 * Loads the patient profile for one user id, copies it into the shared session preferences, then
 * publishes it in patientProfile. The holder goes from loading to Success or Error, and invoke
 * ignores its scope and delegates to execute.
 */
package app.model

import androidx.core.content.edit
import app.ui.SessionPrefs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FetchProfileJob(
    private val viewModel: MainViewModel,
    private val userId: Int
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, userId: Int, completion: Continuation<*>?) : this(viewModel, userId)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.patientProfile.value = Result.loading()
        val result = viewModel.repository.getProfile(userId)
        result.onSuccess { profile ->
            // Sync with Session
            val id = profile.id
            // Null name, email or mobile are stored as empty strings, so session readers get a
            // value for every key after a successful load.
            val name = profile.name ?: ""
            val email = profile.email ?: ""
            val mobile = profile.mobile ?: ""

            // Preferences are written before Success is published, so code reacting to the profile
            // already sees the updated session.
            SessionPrefs.prefs.edit {
                putBoolean("isLoggedIn", true)
                putInt("userId", id)
                putString("userName", name)
                putString("userEmail", email)
                putString("userMobile", mobile)
            }
            viewModel.patientProfile.value = Result.Success(profile)
        }.onFailure {
            viewModel.patientProfile.value = Result.Error(it.message ?: "Failed to load profile")
        }
    }
}
