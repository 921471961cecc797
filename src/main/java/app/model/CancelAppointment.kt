/*
 * Cancels one appointment as a suspend function value that a coroutine launch can run. It posts
 * loading to the view model's cancelResult, then asks the shared repository to cancel, then posts
 * Success with the returned text or Error with the failure message.
 */
package app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CancelAppointment(private val viewModel: MainViewModel, private val appointmentId: Int) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, appointmentId: Int, completion: Continuation<*>?) : this(viewModel, appointmentId)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // Set before the request so observers show progress until the outcome replaces it.
        viewModel.cancelResult.value = Result.loading()

        viewModel.repository.cancelAppointment(appointmentId)
            .onSuccess { result ->
                viewModel.cancelResult.value = Result.Success(result)
            }
            .onFailure { error ->
                viewModel.cancelResult.value = Result.Error(error.message ?: "Action failed")
            }
    }
}
