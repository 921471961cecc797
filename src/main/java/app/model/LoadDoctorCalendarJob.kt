package app.model

class LoadDoctorCalendarJob(
    private val viewModel: MainViewModel,
    private val week: Int
) {
    suspend fun run() {
        viewModel._doctorCalendar.value = Result.Loading
        val result = viewModel.repository.getDoctorWeekCalendar(week)
        result.onSuccess {
            // A missing calendar becomes an empty list, so Success always carries a non-null list.
            viewModel._doctorCalendar.value = Result.Success(it.calendar ?: emptyList())
        }.onFailure {
            viewModel._doctorCalendar.value = Result.Error(it.message ?: "Failed to load calendar")
        }
    }
}
