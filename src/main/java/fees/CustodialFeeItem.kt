package fees

/**
 * One row of the custodial fee table, each text already formatted: the holding [period] (such as
 * "1-3 M"), the date its fee starts or the free-days text ([freeDays]), the [percent] and the
 * [cost]; [selected] marks the row the position is in now, and [nightsFrom] is where the row
 * starts, in days.
 */
data class CustodialFeeItem(
    val period: String,
    val freeDays: String?,
    val percent: String,
    val cost: String,
    val selected: Boolean,
    val nightsFrom: Int,
)
