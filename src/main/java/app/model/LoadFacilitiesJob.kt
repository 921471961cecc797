package app.model

import android.util.Log

class LoadFacilitiesJob(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        Log.d("ApexAPI", "loading facilities from repository...")
        // No Loading state is published; failure keeps the previous facilities and sets the shared
        // error message.
        val result = viewModel.repository.getFacilities()
        result.onSuccess {
            Log.d("ApexAPI", "âœ… Facilities loaded in VM: ${it.size} items")
            viewModel._facilities.value = it
        }.onFailure {
            Log.e("ApexAPI", "\u00e2\u009d\u0152 Facilities error in VM: ${it.message}")
            viewModel._errorMessage.value = "Facilities Error: ${it.localizedMessage}"
        }
    }
}
