package app.model

import com.galrevik.raigarh.data.api.PatientAuthRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoginPatientJob(
    private val viewModel: MainViewModel,
    private val request: PatientAuthRequest
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, request: PatientAuthRequest, completion: Continuation<*>?) : this(viewModel, request)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // Only an explicit false skips login; a null isOnline still goes ahead. On failure only a
        // single Error, with the server's message, is set on patientUser; no toast is shown.
        if (viewModel.isOnline.value == false) return
        viewModel.patientUser.value = Result.loading()
        viewModel.repository.patientLogin(request).onSuccess {
            viewModel.patientUser.value = Result.Success(it)
        }.onFailure {
            viewModel.patientUser.value = Result.Error(it.message ?: "Login failed")
        }
    }
}
