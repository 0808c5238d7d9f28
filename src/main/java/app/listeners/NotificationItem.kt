/*
 * Holds one notification row with its title, subtitle, subscription state and id, and gives it
 * value equality over those four fields.
 */
package app.listeners

/**
 * Notification list item that represents an item with title and toggle.
 *
 * @param itemId Notification id.
 * @param title Notification title.
 * @param isChecked Notification subscription state.
 */
class NotificationItem(
    val title: String,
    val isChecked: Boolean,
    val itemId: Long,
    val subtitle: String
) : NotificationsListItem {
    /**
     * The id depends only on itemId, so a copy with a different isChecked keeps the same id while
     * equals still tells the two apart.
     */
    override val id = "item:$itemId"

    override val layoutRes = 2131624567

    companion object {
        /**
         * Builds a new item with every field copied except isChecked; the original cannot change
         * because all its fields are val.
         */
        fun copyWithChecked(notification: NotificationItem, isChecked: Boolean): NotificationItem {
            with(notification) {
                return NotificationItem(title, isChecked, itemId, subtitle)
            }
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationItem) return false

        if (itemId != other.itemId) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    /**
     * Mixes the same four fields as equals, multiplying by 31 before each one, so equal items
     * always hash equally.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + isChecked.hashCode()
        return result
    }

    override fun toString(): String =
        "NotificationItem(_id=$itemId, title=$title, subtitle=$subtitle, isChecked=$isChecked)"
}
