package app.model

import android.os.Build
import com.galrevik.raigarh.data.api.ProblemReportRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReportProblemJob(
    private val viewModel: MainViewModel,
    private val patientId: Int,
    private val name: String,
    private val email: String,
    private val phone: String,
    private val title: String,
    private val description: String
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation; it
    // passes phone before email and the description before the title.
    constructor(viewModel: MainViewModel, patientId: Int, name: String, phone: String, email: String, description: String, title: String, completion: Continuation<*>?) : this(viewModel, patientId, name, email, phone, title, description)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.problemReportResult.value = Result.loading()
        // Type and version are fixed strings for every report. The device model comes from
        // Build.MODEL, so each report carries the sending device's model.
        val request = ProblemReportRequest(
            patientId = patientId,
            name = name,
            email = email,
            phone = phone,
            type = "Feedback/Complaint from App",
            subject = title,
            description = description,
            version = "1.0.1",
            deviceModel = Build.MODEL
        )
        // The message returned by the repository becomes the Success value.
        viewModel.repository.reportProblem(request).onSuccess { message ->
            viewModel.problemReportResult.value = Result.Success(message)
        }.onFailure {
            viewModel.problemReportResult.value = Result.Error(it.message ?: "Failed to submit report")
        }
    }
}
