package app.model

class SearchAllJob(
    private val viewModel: MainViewModel,
    private val query: String
) {
    suspend fun execute() {
        // Loading replaces any previous results before the query runs; the query is passed on
        // unchanged.
        viewModel.searchResults.value = Result.Loading
        viewModel.repository.searchAll(query).onSuccess { list ->
            viewModel.searchResults.value = Result.Success(list)
        }.onFailure {
            viewModel.searchResults.value = Result.Error(it.message ?: "Search failed")
        }
    }
}
