/*
 * Fetches the option instruments for one asset and instrument type, then continues with live
 * updates. The request is named "get-instruments" and carries asset_id and instrument_type. Its
 * microservice name and request version both come from TradingMicroService.getMs for the
 * instrument type.
 */
package app.account

import bus.RequestBuilderFactory
import com.quavenor.core.CoreProviders
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.pricing.response.OptionInstrument
import com.quavenor.core.microservices.pricing.response.OptionInstrumentsResponse
import com.quavenor.core.microservices.trading.TradingMicroService
import io.reactivex.Flowable
import responses.InstrumentsByIdMapper

class OptionInstrumentsRequest(val assetId: Int, val instrumentType: InstrumentType) : (IQAccount) -> Flowable<LinkedHashMap<Long, OptionInstrument>> {

    override fun invoke(account: IQAccount): Flowable<LinkedHashMap<Long, OptionInstrument>> {
        val ms = TradingMicroService.getMs(instrumentType)
        val builder = (CoreProviders.requestBuilders() as RequestBuilderFactory)
                .request(OptionInstrumentsResponse::class.java, "get-instruments")
        builder.param(assetId, "asset_id")
        builder.param(instrumentType, "instrument_type")
        builder.microservice(ms.microserviceName)
        builder.version = ms.requestVersion
        // flatMapPublisher turns the single fetched result, already mapped by id, into a Flowable
        // from OptionInstrumentsStream. That stream starts from the fetched map and then applies
        // each change.
        return builder.exec()
                .map(InstrumentsByIdMapper(11))
                .flatMapPublisher(OptionInstrumentsStream(assetId, instrumentType))
    }
}
