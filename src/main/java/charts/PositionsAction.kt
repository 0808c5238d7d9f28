package charts

/**
 * The chart's action for a new list of [positions]; [kind] names the chart handler that takes it
 * (the shrunk build's selector).
 */
class PositionsAction(
    @JvmField val positions: List<*>,
    @JvmField val kind: Int,
)
