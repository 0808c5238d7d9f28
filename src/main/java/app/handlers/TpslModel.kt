package app.handlers

/**
 * The limits of the deal that [TpslFragment] edits: the loss limit set for each instrument, by the
 * instrument's key, and the deal's [margin]. The leverage page compares the two.
 */
class TpslModel {

    /** The deal's margin, in the balance's currency. */
    @JvmField
    var margin: Double = 0.0

    /** The instruments whose limits are set, by their key. */
    @JvmField
    val instruments: MutableMap<String, Instrument> = LinkedHashMap()

    /** Whether any limit is set. */
    fun hasLimits(): Boolean = instruments.isNotEmpty()

    /** The limits set for the instrument with [key], or null when none are. */
    fun getInstrument(key: String): Instrument? = instruments[key]

    /** The limits of one instrument: the most the deal may lose on it ([lossLimit]). */
    data class Instrument(val key: String, val lossLimit: Double)
}
