package app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadDoctorCalendarJob(
    private val viewModel: MainViewModel,
    private val week: Int
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, week: Int, completion: Continuation<*>?) : this(viewModel, week)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel._doctorCalendar.value = Result.loading()
        val result = viewModel.repository.getDoctorWeekCalendar(week)
        result.onSuccess {
            // A missing calendar becomes an empty list, so Success always carries a non-null list.
            viewModel._doctorCalendar.value = Result.Success(it.calendar ?: emptyList())
        }.onFailure {
            viewModel._doctorCalendar.value = Result.Error(it.message ?: "Failed to load calendar")
        }
    }
}
