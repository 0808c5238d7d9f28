package app.listeners

/**
 * Notification list item that represents the title of a subscriptions list.
 *
 * @param title Text of the title.
 */
class TitleNotificationItem(val title: String) : NotificationsListItem {
    /**
     * The id and equality depend only on the title, so two titles with the same text count as the
     * same entry.
     */
    override val id = "title:$title"
    override val layoutRes = 2131624570

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleNotificationItem) return false

        return title == other.title
    }

    override fun hashCode() = title.hashCode()

    override fun toString() = "TitleItem(title=$title)"
}
