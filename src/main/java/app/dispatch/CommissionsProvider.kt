package app.dispatch

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.Commission
import fees.CommissionLoader
import io.reactivex.Flowable
import com.quavenor.core.data.requests.RisksCommissionRequestsImpl

/** The signed-in user's commissions, as the confirmation screens read them. */
object CommissionsProvider {
    /** The commissions on [instrumentType], by asset id, loaded again on each account change. */
    fun commissions(instrumentType: InstrumentType): Flowable<Map<Int, Commission>> =
        CommissionLoader(RisksCommissionRequestsImpl(), 19)(instrumentType)
}
