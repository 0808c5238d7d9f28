package custody

import com.google.gson.annotations.SerializedName
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.custodialfee.CustodialFeeData
import io.reactivex.Flowable

/**
 * Loads the custodial fees of one instrument type ("get-custodial-fee"), keyed by asset id, again
 * whenever the signed-in account's user group changes. Kind 14 is the only kind built.
 */
class CustodialFeeLoader(val kind: Int) : (InstrumentType) -> Flowable<Map<Int, CustodialFeeData>> {

    override fun invoke(instrumentType: InstrumentType): Flowable<Map<Int, CustodialFeeData>> =
        CoreServices.accountStream()
            .map { it.userGroupId }
            .distinctUntilChanged()
            .switchMapSingle { userGroupId ->
                CoreServices.requests()
                    .request(Result::class.java, "get-custodial-fee")
                    .param(userGroupId, "user_group_id")
                    .param(instrumentType.serverValue, "instrument_type")
                    .build()
            }
            .map { result -> result.items.associateBy { it.assetId } }

    /** The answer of "get-custodial-fee". */
    class Result(@SerializedName("items") val items: List<CustodialFeeData> = emptyList())
}
