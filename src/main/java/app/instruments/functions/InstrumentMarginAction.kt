package app.instruments.functions

import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.instruments.InstrumentImpl
import com.quavenor.instruments.margin.MarginInstrumentLifecycle
import com.quavenor.instruments.storage.InstrumentStorage
import java.util.UUID

/**
 * Stores [instrument] worked out again from the margin data it is given ([MarginCalculator.recalculate]
 * at the lifecycle's margin time), under [instrumentId]; gives the store's completable.
 */
class InstrumentMarginAction(
    @JvmField val lifecycle: MarginInstrumentLifecycle,
    @JvmField val storage: InstrumentStorage<InstrumentImpl>,
    @JvmField val instrumentId: UUID,
    @JvmField val instrument: InstrumentImpl,
) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? =
        storage.set(
            instrumentId,
            MarginCalculator.recalculate(instrument, data as MarginInstrumentData, lifecycle.env.currentTimeForMargin)
        )
}
