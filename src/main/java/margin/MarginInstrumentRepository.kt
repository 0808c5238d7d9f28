package margin

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import io.reactivex.Flowable

/** The margin instruments of the user: the settings of one asset of one instrument type. */
interface MarginInstrumentRepository {

    /** The instrument of [assetId], now and after each change. */
    fun getInstrument(assetId: Int, instrumentType: InstrumentType): Flowable<Instrument>

    /** The same stream as [getInstrument]. */
    fun observeInstrument(assetId: Int, instrumentType: InstrumentType): Flowable<Instrument> =
        getInstrument(assetId, instrumentType)

    /** A margin instrument; [tpslKind] is how its TP/SL levels are given (pips, delta, price...). */
    data class Instrument(
        val assetId: Int,
        val instrumentType: InstrumentType,
        val tpslKind: TPSLKind,
    )
}
