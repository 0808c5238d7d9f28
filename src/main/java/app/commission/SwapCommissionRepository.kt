package app.commission

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.RisksCommissionRequestsImpl
import com.quavenor.core.microservices.risks.response.commission.Commission
import fees.CommissionLoader
import io.reactivex.Flowable
import risks.CommissionRequests

/** The swap commissions that the signed-in user's group pays, asked of the risks service. */
class SwapCommissionRepository(private val requests: CommissionRequests = RisksCommissionRequestsImpl()) {

    /** The commissions of [type] by asset id, again whenever the signed-in account changes. */
    fun commissionFor(type: InstrumentType): Flowable<Map<Int, Commission>> = CommissionLoader(requests, 19).invoke(type)
}
