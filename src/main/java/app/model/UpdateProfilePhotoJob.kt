package app.model

import okhttp3.MultipartBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateProfilePhotoJob(
    private val viewModel: MainViewModel,
    private val patientId: Int,
    private val photo: MultipartBody.Part
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, patientId: Int, photo: MultipartBody.Part, completion: Continuation<*>?) : this(viewModel, patientId, photo)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // Shares profileUpdateResult with the profile update; the photo part is passed to the
        // repository as given.
        viewModel.profileUpdateResult.value = Result.loading()
        viewModel.repository.updateProfilePhoto(patientId, photo).onSuccess {
            viewModel.profileUpdateResult.value = Result.Success(it)
        }.onFailure {
            viewModel.profileUpdateResult.value = Result.Error(it.message ?: "Photo update failed")
        }
    }
}
