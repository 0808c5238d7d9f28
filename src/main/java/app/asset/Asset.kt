package app.asset

/**
 * An asset as the asset lists sort it: its code, rank and order, its category and type (each with
 * its place in the list), whether it trades now, is closed or flagged, its "new" badge and when it
 * expires ([expiration], ms).
 */
interface Asset {
    val expiration: Long

    fun getCode(): String

    fun getRank(): Int

    fun getOrder(): Int

    fun getCategory(): Sorted

    fun getType(): Sorted

    fun isAvailable(): Boolean

    fun isClosed(): Boolean

    fun isFlagged(): Boolean

    fun getNewBadge(): NewBadge

    /** A group of assets; lower [sortingPriority] comes first. */
    interface Sorted {
        val sortingPriority: Int
    }

    /** The "new" badge: it is shown when the asset is new and the badge is visible. */
    data class NewBadge(val isNew: Boolean, val isVisible: Boolean)
}
