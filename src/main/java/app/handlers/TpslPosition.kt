package app.handlers

/** The open position whose limits [TpslFragment] edits, as the save reads it. */
interface TpslPosition {
    fun positionId(): Long

    /** Whether the position's stop loss trails the price. */
    fun trailingStopEnabled(): Boolean

    /** Whether the margin add-on tops the position's margin up by itself. */
    fun autoMarginEnabled(): Boolean
}

/** Holds the position of the limits being edited; none while a new deal's limits are set. */
class TpslOrderSource {
    @Volatile
    private var position: TpslPosition? = null

    /** The position as it is now, or null when there is none. */
    fun snapshot(): TpslPosition? = position

    fun update(position: TpslPosition?) {
        this.position = position
    }
}
