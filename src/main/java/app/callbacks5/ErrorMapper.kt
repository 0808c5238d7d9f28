package app.callbacks5

/**
 * The success side of a sell request on the portfolio details screen: logs that the position was
 * sold ([IndexedSoldLogger] of the same kind). The failure side is logged by SimpleMapper(1).
 */
class ErrorMapper(@JvmField val kind: Int) : io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any) {
        IndexedSoldLogger(kind).run()
    }
}
