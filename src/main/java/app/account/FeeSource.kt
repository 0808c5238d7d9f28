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

    /** The same as [getOvernightFees]. */
    fun observeOvernightFees(instrumentType: InstrumentType): Flowable<Map<Pair<Int, Int>, OvernightFeeData>> =
        getOvernightFees(instrumentType)

    /**
     * The overnight fee of the first of the assets [actives] (the asset ids a trading tab groups)
     * that has one, among the instrument types that have overnight fees; again on each change of
     * those fees. Nothing is emitted while none of the assets has a fee.
     */
    fun getOvernightFee(actives: List<Int>): Flowable<OvernightFeeData> {
        val types = listOf(
            InstrumentType.MARGIN_FOREX_INSTRUMENT,
            InstrumentType.MARGIN_CFD_INSTRUMENT,
            InstrumentType.MARGIN_CRYPTO_INSTRUMENT,
            InstrumentType.FOREX_INSTRUMENT,
            InstrumentType.CFD_INSTRUMENT,
            InstrumentType.CRYPTO_INSTRUMENT
        )
        return Flowable.combineLatest(types.map { getOvernightFees(it) }) { maps ->
            val fees = maps.flatMap { (it as Map<*, *>).values.filterIsInstance<OvernightFeeData>() }
            listOfNotNull(actives.firstNotNullOfOrNull { id -> fees.firstOrNull { it.assetId == id } })
        }.concatMapIterable { it }
    }
}
