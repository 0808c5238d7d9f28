/*
 * Serves commission, overnight-fee and custodial-fee maps per InstrumentType. Each kind has its
 * own KeyedValueCache backed by a loader. Each getter first checks the type against its own list
 * of supported types. Unsupported types get an immediate empty map and never touch the cache. For
 * example, MARGIN_FOREX_INSTRUMENT gets overnight fees but an empty commission map.
 */
package app.account

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.Commission
import com.quavenor.core.microservices.risks.response.custodialfee.CustodialFeeData
import com.quavenor.core.microservices.risks.response.overnightfee.OvernightFeeData
import com.quavenor.core.util.Optional
import cache.KeyedValueCache
import custody.CustodialFeeLoader
import fees.CommissionLoader
import io.reactivex.Flowable
import kotlin.Pair
import overnight.OvernightFeeLoader
import risks.CommissionRequests

class InstrumentFeeRepository(
    commissionRequests: CommissionRequests
) : FeeSource {

    /**
     * Commission maps keyed by Int per instrument type, loaded through CommissionLoader using
     * commissionRequests.
     */
    val commissionCache =
        KeyedValueCache<InstrumentType, Optional<Map<Int, Commission>>, Map<Int, Commission>>(
            CommissionLoader(commissionRequests, 19)
        )
    /**
     * Overnight fees are keyed by a pair of Ints. OvernightFeeLoader needs no request object.
     */
    val overnightFeeCache =
        KeyedValueCache<InstrumentType, Optional<Map<Pair<Int, Int>, OvernightFeeData>>, Map<Pair<Int, Int>, OvernightFeeData>>(
            OvernightFeeLoader(14)
        )
    /**
     * Custodial fees are keyed by Int, and only crypto instruments ever reach this cache.
     */
    val custodialFeeCache =
        KeyedValueCache<InstrumentType, Optional<Map<Int, CustodialFeeData>>, Map<Int, CustodialFeeData>>(
            CustodialFeeLoader(14)
        )

    /**
     * Eight types reach the cache. Margin types fall to the else branch, so MARGIN_CFD_INSTRUMENT
     * receives Flowable.just(emptyMap()).
     */
    override fun getCommissions(instrumentType: InstrumentType): Flowable<Map<Int, Commission>> =
        when (instrumentType) {
            InstrumentType.TURBO_INSTRUMENT,
            InstrumentType.BINARY_INSTRUMENT,
            InstrumentType.DIGITAL_INSTRUMENT,
            InstrumentType.BLITZ_INSTRUMENT,
            InstrumentType.FX_INSTRUMENT,
            InstrumentType.FOREX_INSTRUMENT,
            InstrumentType.CFD_INSTRUMENT,
            InstrumentType.CRYPTO_INSTRUMENT -> commissionCache.get(instrumentType)
            else -> Flowable.just(emptyMap())
        }

    /**
     * FX_INSTRUMENT gets commissions but not overnight fees, because only the forex, CFD and
     * crypto types, including their margin variants, are listed here.
     */
    override fun getOvernightFees(instrumentType: InstrumentType): Flowable<Map<Pair<Int, Int>, OvernightFeeData>> =
        when (instrumentType) {
            InstrumentType.FOREX_INSTRUMENT,
            InstrumentType.CFD_INSTRUMENT,
            InstrumentType.CRYPTO_INSTRUMENT,
            InstrumentType.MARGIN_FOREX_INSTRUMENT,
            InstrumentType.MARGIN_CFD_INSTRUMENT,
            InstrumentType.MARGIN_CRYPTO_INSTRUMENT -> overnightFeeCache.get(instrumentType)
            else -> Flowable.just(emptyMap())
        }

    /**
     * CRYPTO_INSTRUMENT is the only type with custodial fees, and MARGIN_CRYPTO_INSTRUMENT gets an
     * empty map.
     */
    override fun getCustodialFees(instrumentType: InstrumentType): Flowable<Map<Int, CustodialFeeData>> =
        when (instrumentType) {
            InstrumentType.CRYPTO_INSTRUMENT -> custodialFeeCache.get(instrumentType)
            else -> Flowable.just(emptyMap())
        }
}
