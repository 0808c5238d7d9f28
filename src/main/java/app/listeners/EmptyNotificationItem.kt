package app.listeners

/**
 * Notification list item that represents empty list.
 */
class EmptyNotificationItem : NotificationsListItem {
    /**
     * The id is constant, so every instance counts as the same list entry.
     */
    override val id = "empty"
    override val layoutRes = 2131624569
}
