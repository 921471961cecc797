/*
 * Submits a patient registration and reports its progress on patientUser, first as loading, then
 * as Success with the returned value or as Error. Unlike the login job, it goes ahead without
 * checking isOnline.
 */
package app.model

import com.galrevik.raigarh.data.api.PatientRegisterRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RegisterPatientJob(
    private val viewModel: MainViewModel,
    private val request: PatientRegisterRequest
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, request: PatientRegisterRequest, completion: Continuation<*>?) : this(viewModel, request)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.patientUser.value = Result.loading()
        viewModel.repository.patientRegister(request).onSuccess {
            // Registration writes the same patientUser state that login writes, so both flows end
            // in the same Success shape.
            viewModel.patientUser.value = Result.Success(it)
        }.onFailure {
            // The fallback text applies only when the failure has no message.
            viewModel.patientUser.value = Result.Error(it.message ?: "Registration failed")
        }
    }
}
