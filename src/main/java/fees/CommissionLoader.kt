package fees

import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.Commission
import io.reactivex.Flowable
import io.reactivex.Single
import risks.CommissionRequests

/**
 * Loads the commissions of one instrument type, keyed by asset id, again whenever the signed-in
 * account changes (the commissions depend on its user group). Kind 19 is the only kind built.
 */
class CommissionLoader(
    val requests: CommissionRequests,
    val kind: Int
) : (InstrumentType) -> Flowable<Map<Int, Commission>> {

    override fun invoke(instrumentType: InstrumentType): Flowable<Map<Int, Commission>> =
        CoreServices.accountStream()
            .map { it.userGroupId }
            .distinctUntilChanged()
            .switchMapSingle { userGroupId ->
                @Suppress("UNCHECKED_CAST")
                requests.getCommissions(userGroupId, instrumentType) as Single<List<Commission>>
            }
            .map { commissions -> commissions.associateBy { it.assetId } }
}
