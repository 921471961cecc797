package app.model

class CreateRazorpayOrderJob(
    private val viewModel: MainViewModel,
    private val amount: Double
) {
    suspend fun run() {
        // Loading is set first so observers see it until the order result replaces it.
        viewModel._razorpayOrder.value = Result.Loading
        val result = viewModel.repository.createRazorpayOrder(amount)
        result.onSuccess {
            viewModel._razorpayOrder.value = Result.Success(it)
        }.onFailure {
            viewModel._razorpayOrder.value = Result.Error(it.message ?: "Failed to create payment order")
        }
    }
}
