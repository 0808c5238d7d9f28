/*
 * Starts from a map of instruments by id and emits an updated map each time an
 * "instrument-generated" event arrives. Events are filtered by AssetInstrumentFilter for this
 * asset and instrument type.
 */
package app.account

import bus.EventBuilderFactory
import com.quavenor.core.CoreProviders
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.pricing.response.OptionInstrument
import com.quavenor.core.microservices.trading.AssetInstrumentFilter
import com.quavenor.core.microservices.trading.TradingMicroService
import io.reactivex.Flowable

class OptionInstrumentsStream(val assetId: Int, val instrumentType: InstrumentType) : (LinkedHashMap<Long, OptionInstrument>) -> Flowable<LinkedHashMap<Long, OptionInstrument>> {

    override fun invoke(instruments: LinkedHashMap<Long, OptionInstrument>): Flowable<LinkedHashMap<Long, OptionInstrument>> {
        val ms = TradingMicroService.getMs(instrumentType)

        val builder = (CoreProviders.eventBuilders() as EventBuilderFactory)
                .event(OptionInstrument::class.java, "instrument-generated")
        builder.filter = AssetInstrumentFilter(assetId, instrumentType)
        builder.param(assetId, "asset_id")
        builder.param(instrumentType, "instrument_type")
        builder.microservice(ms.microserviceName)
        // Events use eventVersion from the microservice descriptor, while the matching request
        // uses requestVersion.
        builder.version(ms.eventVersion)
        // scanWith emits the seed first, and it calls InstrumentsSeed again for each subscription.
        // Each event is then merged by InstrumentMapMerger into a fresh copy of the previous map.
        return builder.build()
                .scanWith(InstrumentsSeed(instruments), InstrumentMapMerger())
    }
}
