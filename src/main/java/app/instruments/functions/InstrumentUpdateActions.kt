package app.instruments.functions

import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.MarginInstrument

/**
 * An [InstrumentUpdateAction] on the margin instrument that [instrument] describes (a panel's
 * instrument rather than a stored one): same id, asset, status, data, expiration and leverage;
 * no commission or swaps are known for it, so they count as 0.
 */
fun InstrumentUpdateAction(first: Any?, second: Any?, instrument: InstrumentMapper, kind: Int): InstrumentUpdateAction =
    InstrumentUpdateAction(
        first,
        second,
        MarginInstrument(
            instrument.id,
            instrument.asset,
            instrument.status,
            instrument.leverages,
            0.0,
            0.0,
            0.0,
            instrument.instrumentData,
            instrument.isInitialized,
            instrument.expiration,
            instrument.leverage,
        ),
        kind,
    )
