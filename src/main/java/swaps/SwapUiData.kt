package swaps

import com.quavenor.core.microservices.risks.response.overnightfee.OvernightDay

/** The overnight fees (swaps) of an asset as shown to the user, one [Day] per day of the week that has a fee. */
data class SwapUiData(
    val days: Map<OvernightDay, Day> = emptyMap(),
) {
    /** One day: its [number] and [label], the fee of a buy and of a sell deal (formatted), and whether it is today. */
    data class Day(
        val number: String,
        val label: String,
        val buyValue: String?,
        val sellValue: String?,
        val isCurrent: Boolean,
    )
}
