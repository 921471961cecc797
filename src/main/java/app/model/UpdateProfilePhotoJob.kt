package app.model

import okhttp3.MultipartBody

class UpdateProfilePhotoJob(
    private val viewModel: MainViewModel,
    private val patientId: Int,
    private val photo: MultipartBody.Part
) {
    suspend fun execute() {
        // Shares rescheduleResult with the profile update; the photo part is passed to the
        // repository as given.
        viewModel.rescheduleResult.value = Result.Loading
        viewModel.repository.updateProfilePhoto(patientId, photo).onSuccess {
            viewModel.rescheduleResult.value = Result.Success(it)
        }.onFailure {
            viewModel.rescheduleResult.value = Result.Error(it.message ?: "Photo update failed")
        }
    }
}
