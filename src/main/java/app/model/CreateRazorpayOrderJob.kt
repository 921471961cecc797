/*
 * Creates a payment order for the given amount through the repository and reports progress in the
 * view model's razorpayOrder holder. The holder is set to loading first, then to Success with the
 * returned order or Error with the failure message. invoke ignores its scope and just runs
 * execute.
 */
package app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CreateRazorpayOrderJob(
    private val viewModel: MainViewModel,
    private val amount: Double
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, amount: Double, completion: Continuation<*>?) : this(viewModel, amount)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.razorpayOrder.value = Result.loading()
        val result = viewModel.repository.createRazorpayOrder(amount)
        result.onSuccess {
            viewModel.razorpayOrder.value = Result.Success(it)
        }.onFailure {
            viewModel.razorpayOrder.value = Result.Error(it.message ?: "Failed to create payment order")
        }
    }
}
