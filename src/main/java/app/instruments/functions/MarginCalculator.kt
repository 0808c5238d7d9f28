package app.instruments.functions

import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.instruments.InstrumentImpl

/** Works a stored margin instrument out again from the margin data the server sends for it. */
object MarginCalculator {

    /**
     * [instrument] with the margin data [entry]: its params and leverage, and its expiration while
     * that is still available at [currentTime] (none once it has passed).
     */
    @JvmStatic
    fun recalculate(instrument: InstrumentImpl, entry: MarginInstrumentData, currentTime: Long): InstrumentImpl =
        instrument.copy(
            params = entry,
            leverage = entry.leverage,
            expiration = if (ExpirationUtils.isAvailableAt(entry, currentTime)) entry.expiration else null,
        )
}
