/*
 * Signs a patient in with a Google login request through the repository and reports the outcome in
 * patientUser. The holder shows loading while the call suspends, then Success with the returned
 * user or Error with the failure text, which falls back to a fixed message when the exception has
 * none.
 */
package app.model

import com.galrevik.raigarh.data.api.GoogleLoginRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class GoogleLoginJob(
    private val viewModel: MainViewModel,
    private val request: GoogleLoginRequest
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, request: GoogleLoginRequest, completion: Continuation<*>?) : this(viewModel, request)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.patientUser.value = Result.loading()
        val result = viewModel.repository.googleLogin(request)
        result.onSuccess {
            viewModel.patientUser.value = Result.Success(it)
        }.onFailure {
            viewModel.patientUser.value = Result.Error(it.message ?: "Google Login failed")
        }
    }
}
