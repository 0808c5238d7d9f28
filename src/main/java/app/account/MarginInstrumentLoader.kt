package app.account

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.TradingMicroService
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import io.reactivex.Flowable

/**
 * Loads the margin instruments of the asset [assetId] of [instrumentType] for a cached source: the
 * trading service's instruments of the type, now and on each change, kept to those of the asset.
 * The account it is given is not needed.
 */
class MarginInstrumentLoader(val assetId: Int, val instrumentType: InstrumentType) : (Any?) -> Any? {
    override fun invoke(account: Any?): Flowable<List<MarginInstrumentData>> =
        TradingMicroService.getMs(instrumentType).instruments<MarginInstrumentData>()
            .map { result -> result.instruments.filter { it.assetId == assetId } }
}
