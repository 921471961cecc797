/*
 * Fetches one patient's reports and mirrors the request on reports, first as loading, then as
 * Success with the list or as Error.
 */
package app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadReportsJob(
    private val viewModel: MainViewModel,
    private val patientId: Int
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, patientId: Int, completion: Continuation<*>?) : this(viewModel, patientId)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // Loading replaces any earlier list while the request runs.
        viewModel.reports.value = Result.loading()
        viewModel.repository.getReports(patientId).onSuccess {
            viewModel.reports.value = Result.Success(it)
        }.onFailure {
            // A failure with no message still gets a readable fallback text.
            viewModel.reports.value = Result.Error(it.message ?: "Failed to load reports")
        }
    }
}
