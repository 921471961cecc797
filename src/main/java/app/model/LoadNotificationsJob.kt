/*
 * Loads notifications of the given type through the repository and, on success, publishes the list
 * plus an unread badge count on the view model; a failure leaves both values unchanged.
 */
package app.model

import app.ui.SessionPrefs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadNotificationsJob(
    private val viewModel: MainViewModel,
    private val type: String?
) : suspend (CoroutineScope) -> Unit {
    // Java launches the job as a coroutine block built with a trailing, unused continuation.
    constructor(viewModel: MainViewModel, type: String?, completion: Continuation<*>?) : this(viewModel, type)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val result = viewModel.repository.getNotifications(type)
        result.onSuccess { list ->
            viewModel.notifications.value = list
            val lastReadId = SessionPrefs.prefs.getInt("lastReadNotifId", 0)
            // Counts the ids above the stored last-read id (0 when unset): with lastReadId 5 and
            // ids 3, 6, 7 the badge is 2.
            viewModel.badgeCount.value = viewModel.notifications.value?.count { it.id > lastReadId } ?: 0
        }
    }
}
