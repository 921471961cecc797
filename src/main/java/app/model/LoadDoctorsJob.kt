/*
 * Loads doctors, optionally filtered by department, converts each entity to a Doctor with
 * DoctorMapper and stores the list in doctors. On failure doctors is left unchanged and a message
 * goes to the shared errorMessage.
 */
package app.model

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadDoctorsJob(
    private val viewModel: MainViewModel,
    private val departmentId: Int?
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, departmentId: Int?, completion: Continuation<*>?) : this(viewModel, departmentId)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        try {
            // A null departmentId is passed on as is, and what it selects is decided by the
            // repository.
            val result = viewModel.repository.getDoctors(departmentId = departmentId)
            result.onSuccess {
                viewModel.doctors.value = it.map { entity -> DoctorMapper.toDoctor(entity) }
            }.onFailure {
                Log.e("ViewModel", "Doctors error: ${it.message}")
                val msg = "Failed to load specialists: ${it.message ?: "Unknown error"}"
                Log.e("ViewModel", msg)
                viewModel.errorMessage.value = msg
            }
        } catch (e: Exception) {
            Log.e("ViewModel", "Unhandled exception loading doctors", e)
            viewModel.errorMessage.value = "Connection error: ${e.message ?: "Unknown error"}"
        }
    }
}
