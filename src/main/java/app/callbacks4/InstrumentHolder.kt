package app.callbacks4

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.Instrument

/**
 * Pairs one instrument with a mutable list of entries that starts empty.
 */
public class InstrumentHolder<T : Instrument> public constructor(
    instrument: T
) {
    @JvmField
    public val instrument: T = instrument

    @JvmField
    public val entries: ArrayList<Any?> = ArrayList()

    /** Pairs [instrument] with newly loaded [expirations], kept as its entries. */
    public constructor(instrument: T, expirations: ArrayList<TradingExpiration>) : this(instrument) {
        entries.addAll(expirations)
    }

    /** The entries, as the expirations that the second constructor put in. */
    @Suppress("UNCHECKED_CAST")
    public val expirations: List<TradingExpiration>
        get() = entries as List<TradingExpiration>
}
