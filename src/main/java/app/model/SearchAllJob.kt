/*
 * Runs one combined search for the query and publishes the outcome on searchResults, first as
 * loading, then as Success with the list or as Error.
 */
package app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SearchAllJob(
    private val viewModel: MainViewModel,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, query: String, completion: Continuation<*>?) : this(viewModel, query)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // Setting loading first replaces any earlier results while the search runs.
        viewModel.searchResults.value = Result.loading()
        viewModel.repository.searchAll(query).onSuccess { list ->
            viewModel.searchResults.value = Result.Success(list)
        }.onFailure {
            // A failure with no message still yields a readable Error.
            viewModel.searchResults.value = Result.Error(it.message ?: "Search failed")
        }
    }
}
