package app.account

/** One state of a set of positions: a tick per position with the rate of its currency, when known. */
data class PositionRateTicks(val ticks: List<Tick>) {
    /** The position [positionUid] and the rate that converts its currency into the balance's; null while unknown. */
    data class Tick(val positionUid: String, val rate: Double?)
}
