package app.account

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.Commission
import com.quavenor.core.microservices.risks.response.custodialfee.CustodialFeeData
import com.quavenor.core.microservices.risks.response.overnightfee.OvernightFeeData
import io.reactivex.Flowable

/**
 * Each fee kind is fetched per instrument type.
 */
interface FeeSource {

    fun getCustodialFees(instrumentType: InstrumentType): Flowable<Map<Int, CustodialFeeData>>

    /**
     * Overnight fees are keyed by a pair of ints, while the other two maps use a single int key.
     */
    fun getOvernightFees(instrumentType: InstrumentType): Flowable<Map<Pair<Int, Int>, OvernightFeeData>>

    fun getCommissions(instrumentType: InstrumentType): Flowable<Map<Int, Commission>>
}
