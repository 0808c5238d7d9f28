package app.pricing

import com.quavenor.core.util.Optional
import com.quavenor.instruments.Instrument

/**
 * Picks the value of [instrument] out of the values of [stream]'s provider: kind 0 gives it as an
 * [Optional], empty while its asset has no value.
 */
class InstrumentValueMapper(
    @JvmField val kind: Int,
    @JvmField val stream: InstrumentValueStream,
    @JvmField val instrument: Instrument,
) : (Any?) -> Any? {
    override fun invoke(values: Any?): Any? = when (kind) {
        else -> Optional.of((values as Map<*, *>)[instrument.assetId] as Double?)
    }
}
