/*
 * Handles a failed subscription change by logging it, showing a message and setting the item in
 * viewModel.items back to the opposite of checked.
 */
package app.listeners

import com.quavenor.core.CoreServices
import com.quavenor.notifications.pushemail.NotificationsViewModel
import app.lambda.replaceAt
import logging.Logger2

class SetSubscriptionErrorHandler(
    val viewModel: NotificationsViewModel,
    val item: NotificationItem,
    val checked: Boolean
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Logger2.error(NotificationsViewModel.TAG, "Error set subscription", t)
        CoreServices.showMessage(2132083667)
        // Roll back a notification changing
        val items = viewModel.items.value
        viewModel.items.value = items?.let {
            // Items are matched by id, which ignores isChecked; if no item matches, or the list is
            // null, items is set to null.
            val itemIdx = items.indexOfFirst { it.id == item.id }
            if (itemIdx != -1) {
                replaceAt(
                    NotificationItem.copyWithChecked(item, !checked),
                    itemIdx,
                    items
                )
            } else {
                null
            }
        }
    }
}
