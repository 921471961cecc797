package app.model

import android.util.Log
import com.galrevik.raigarh.data.api.UpdateProfileRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdatePatientProfileJob(
    private val request: UpdateProfileRequest,
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(request: UpdateProfileRequest, viewModel: MainViewModel, completion: Continuation<*>?) : this(request, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        Log.d("MainViewModel", "Updating profile for ID: ${request.id}, Name: ${request.name}")
        // The outcome goes to profileUpdateResult, the same state UpdateProfilePhotoJob uses, so one
        // observer sees both updates.
        viewModel.profileUpdateResult.value = Result.loading()
        viewModel.repository.updateProfile(request).onSuccess {
            viewModel.profileUpdateResult.value = Result.Success(it)
        }.onFailure {
            viewModel.profileUpdateResult.value = Result.Error(it.message ?: "Update failed")
        }
    }
}
