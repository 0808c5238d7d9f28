package app.alerts

/** An item of the alerts list, known by the id of its alert. */
interface AlertsListItem {
    fun alertId(): Long
}
