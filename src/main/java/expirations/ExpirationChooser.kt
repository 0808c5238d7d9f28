package expirations

import app.expirations.ExpirationItem

/** A dialog on which the expiration of the current tab's instrument is picked from a list. */
interface ExpirationChooser {
    /** The list of the expirations shown. */
    val adapter: Items

    /** Closes the chooser. */
    fun dismiss()

    /** A chooser's list: the rows shown, in order. */
    interface Items {
        val items: List<ExpirationItem>
    }

    /** Takes the expiration picked on a chooser, by the position of its row. */
    interface Listener {
        fun selectExpiration(position: Int)
    }
}
