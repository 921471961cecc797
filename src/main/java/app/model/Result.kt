package app.model

/**
 * Wrapper for UI state.
 */
sealed class Result<out T> {

    // Java reads data and message as fields and builds new Result.Success(data, message).
    data class Success<out T>(@JvmField val data: T, @JvmField val message: String? = null) : Result<T>()

    /**
     * Error and Loading extend Result<Nothing>, so they can be assigned to any Result<T>.
     */
    data class Error(@JvmField val message: String) : Result<Nothing>()

    /**
     * Loading keeps Object equality, so an equals check against it holds only for INSTANCE
     * itself.
     */
    object Loading : Result<Nothing>()
}
