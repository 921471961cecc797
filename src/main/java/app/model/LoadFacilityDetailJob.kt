/*
 * Fetches a single facility by id and publishes it in facility, going from loading to Success or
 * Error. invoke ignores its scope and delegates to execute.
 */
package app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadFacilityDetailJob(
    private val viewModel: MainViewModel,
    private val facilityId: Int
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, facilityId: Int, completion: Continuation<*>?) : this(viewModel, facilityId)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.facility.value = Result.loading()
        val result = viewModel.repository.getFacilityDetail(facilityId)
        result.onSuccess {
            // The repository can succeed with null, which is reported as an error so that Success
            // always holds a facility.
            if (it != null) {
                viewModel.facility.value = Result.Success(it)
            } else {
                viewModel.facility.value = Result.Error("Facility not found")
            }
        }.onFailure {
            viewModel.facility.value = Result.Error(it.message ?: "Failed to load facility")
        }
    }
}
