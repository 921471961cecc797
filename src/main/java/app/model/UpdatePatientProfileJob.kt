package app.model

import android.util.Log
import com.galrevik.raigarh.data.api.UpdateProfileRequest

class UpdatePatientProfileJob(
    private val request: UpdateProfileRequest,
    private val viewModel: MainViewModel
) {
    suspend fun execute() {
        Log.d("MainViewModel", "Updating profile for ID: ${request.id}, Name: ${request.name}")
        // The outcome goes to rescheduleResult, the same state UpdateProfilePhotoJob uses, so one
        // observer sees both updates.
        viewModel.rescheduleResult.value = Result.Loading
        viewModel.repository.updateProfile(request).onSuccess {
            viewModel.rescheduleResult.value = Result.Success(it)
        }.onFailure {
            viewModel.rescheduleResult.value = Result.Error(it.message ?: "Update failed")
        }
    }
}
