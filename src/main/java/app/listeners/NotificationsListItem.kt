package app.listeners

/** A row of the notification settings list: its stable [id] and the layout it is drawn with. */
interface NotificationsListItem {
    val id: String
    val layoutRes: Int
}
