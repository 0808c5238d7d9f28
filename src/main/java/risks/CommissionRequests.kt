package risks

import com.google.gson.annotations.SerializedName
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.Commission
import io.reactivex.Single

/** The risks service's request for the commissions that a user group pays on one instrument type. */
class CommissionRequests {

    /** The commissions of [instrumentType] for the user group [userGroupId], one per asset. */
    fun getCommissions(userGroupId: Long, instrumentType: InstrumentType): Single<List<Commission>> =
        CoreServices.requests()
            .request(Result::class.java, "get-commissions")
            .param(userGroupId, "user_group_id")
            .param(instrumentType.serverValue, "instrument_type")
            .build()
            .map { it.items }

    /** The answer of "get-commissions". */
    class Result(@SerializedName("items") val items: List<Commission> = emptyList())
}
