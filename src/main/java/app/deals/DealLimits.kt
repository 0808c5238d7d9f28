package app.deals

import com.quavenor.core.data.model.InstrumentType

/**
 * What a currency allows one deal of [instrumentType]: from [minAmount] to [maxAmount] in
 * [currency], with [precision] decimals. The fields are null when no currency is known.
 */
data class DealLimits(
    val instrumentType: InstrumentType?,
    val currency: String?,
    val minAmount: Double?,
    val maxAmount: Double?,
    val precision: Int,
)
