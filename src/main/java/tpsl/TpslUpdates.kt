package tpsl

/** The updates of take-profit and stop-loss levels; its failures are logged under [TAG]. */
object TpslUpdates {
    const val TAG = "TpslUpdates"
}
