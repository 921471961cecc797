/*
 * Loads visiting doctors, converts each one with DoctorMapper and publishes them on
 * visitingDoctors. Failures go to errorMessage instead, so visitingDoctors keeps its earlier value
 * and no loading state is ever set.
 */
package app.model

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadVisitingDoctorsJob(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        try {
            viewModel.repository.getVisitingDoctors()
                .onSuccess { list ->
                    viewModel.visitingDoctors.value = list.map { DoctorMapper.toVisitingDoctor(it) }
                }
                .onFailure {
                    // The failure is logged twice, first with the raw message and then as the
                    // user-facing text stored below.
                    Log.e("ViewModel", "VisitingDoctors error: ${it.message}")
                    val msg = "Failed to load visiting specialists: ${it.message ?: "Unknown error"}"
                    Log.e("ViewModel", msg)
                    viewModel.errorMessage.value = msg
                }
        } catch (e: Exception) {
            // Exceptions thrown outside the returned result, such as from the mapping in
            // onSuccess, land here and are shown as a connection error.
            Log.e("ViewModel", "Unhandled exception loading visiting doctors", e)
            viewModel.errorMessage.value = "Connection error: ${e.message ?: "Unknown error"}"
        }
    }
}
