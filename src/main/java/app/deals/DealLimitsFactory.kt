/*
 * Offers a static create that passes its five arguments unchanged to the DealLimits constructor,
 * so Java callers need no companion reference.
 */
package app.deals

import com.quavenor.core.data.model.InstrumentType

/** Makes [DealLimits] from a currency's settings. */
class DealLimitsFactory {
    companion object {
        @JvmStatic
        fun create(
            instrumentType: InstrumentType?,
            currency: String?,
            minAmount: Double?,
            maxAmount: Double?,
            precision: Int,
        ): DealLimits = DealLimits(instrumentType, currency, minAmount, maxAmount, precision)
    }
}
