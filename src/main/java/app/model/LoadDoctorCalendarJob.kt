/*
 * Fetches one doctor's week calendar and publishes only its calendar list in doctorCalendar. The
 * holder is marked loading first so the screen can show progress during the suspending call.
 */
package app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadDoctorCalendarJob(
    private val viewModel: MainViewModel,
    private val doctorId: Int
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, doctorId: Int, completion: Continuation<*>?) : this(viewModel, doctorId)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.doctorCalendar.value = Result.loading()
        val result = viewModel.repository.getDoctorWeekCalendar(doctorId)
        result.onSuccess {
            // A null calendar becomes an empty list, so Success never carries null and an empty
            // week is shown instead.
            viewModel.doctorCalendar.value = Result.Success(it.calendar ?: emptyList())
        }.onFailure {
            viewModel.doctorCalendar.value = Result.Error(it.message ?: "Failed to load calendar")
        }
    }
}
