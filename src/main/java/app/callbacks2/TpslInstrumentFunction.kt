package app.callbacks2

/**
 * Kind 0 (the only one built, by the margin TP/SL dialog): an update of the dialog's asset's
 * instrument is paired with the stream that follows the instrument; when the update carries no
 * instrument, the dialog's own [instrument] stands.
 */
class TpslInstrumentFunction(
    @JvmField val kind: Int,
    @JvmField val instrument: Any?,
    @JvmField val flow: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Pair(value ?: instrument, flow)
}
