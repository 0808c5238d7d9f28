package injection

import app.account.FeeSource
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.custodialfee.CustodialFeeData
import io.reactivex.Flowable

/** The custodial fees of the assets, as [fees] keeps them. */
class CustodialFeeRepository(private val fees: FeeSource) {
    /** The custodial fees of the assets of [instrumentType], by asset id; again on each change. */
    fun observeFees(instrumentType: InstrumentType): Flowable<Map<Int, CustodialFeeData>> =
        fees.getCustodialFees(instrumentType)
}
