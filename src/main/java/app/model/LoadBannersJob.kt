package app.model

import android.util.Log

class LoadBannersJob(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        val result = viewModel.repository.getBanners()
        result.onSuccess {
            viewModel._banners.value = it
        }.onFailure {
            // Failure leaves current banners untouched and reports through the shared error
            // message.
            Log.e("ViewModel", "Banners error: ${it.message}")
            viewModel._errorMessage.value = "Banners Error: ${it.localizedMessage}"
        }
    }
}
