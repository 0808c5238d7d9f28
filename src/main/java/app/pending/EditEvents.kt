package app.pending

/** The events of the pending-order price editor, posted on the app's event bus. */
object EditEvents {
    /** The editor was shown with [value] as its price (none when empty); [skipped] when it is not to be applied. */
    class PendingEditShown(val value: Double?, val skipped: Boolean)
}
