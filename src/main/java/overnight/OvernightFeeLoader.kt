package overnight

import com.google.gson.annotations.SerializedName
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.overnightfee.OvernightFeeData
import com.quavenor.core.microservices.trading.TradingMicroService
import io.reactivex.Flowable

/**
 * Loads the overnight fees of one instrument type ("get-overnight-fee"), again whenever the
 * signed-in account's user group changes. A marginal type asks its own trading service and sends no
 * instrument_type. The fees are keyed by (asset id, 0), the key their readers look up. Kind 14 is
 * the only kind built.
 */
class OvernightFeeLoader(val kind: Int) : (InstrumentType) -> Flowable<Map<Pair<Int, Int>, OvernightFeeData>> {

    override fun invoke(instrumentType: InstrumentType): Flowable<Map<Pair<Int, Int>, OvernightFeeData>> =
        CoreServices.accountStream()
            .map { it.userGroupId }
            .distinctUntilChanged()
            .switchMapSingle { userGroupId ->
                val builder = CoreServices.requests()
                    .request(Result::class.java, "get-overnight-fee")
                    .version("1.0")
                    .param(userGroupId, "user_group_id")
                if (instrumentType.isMarginal) {
                    builder.microservice(TradingMicroService.getMs(instrumentType).microserviceName)
                } else {
                    builder.param(instrumentType.serverValue, "instrument_type")
                }
                builder.build()
            }
            .map { result -> result.items.associateBy { Pair(it.assetId, 0) } }

    /** The answer of "get-overnight-fee". */
    class Result(@SerializedName("items") val items: List<OvernightFeeData> = emptyList())
}
