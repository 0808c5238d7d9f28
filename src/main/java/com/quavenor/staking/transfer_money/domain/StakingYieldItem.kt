package com.quavenor.staking.transfer_money.domain

import com.quavenor.core.microservices.trading.response.asset.Asset
import staking.model.StakingOption

/** One staking plan in the yield picker, with its period and interest as shown, and whether it is picked. */
data class StakingYieldItem(
    val option: StakingOption,
    val periodFormatted: CharSequence,
    val percentFormatted: CharSequence,
    val isSelected: Boolean,
    /** The asset staked under the plan; null while it is not loaded. */
    val asset: Asset? = null,
) {
    /**
     * The item of [option] with its [interest] text as shown; the period is the option's own, as
     * [periodText] words it.
     */
    constructor(option: StakingOption, asset: Asset?, interest: CharSequence, isSelected: Boolean) :
        this(option, periodText(option.id), interest, isSelected, asset)

    /** The plan, as the list's reducers name it. */
    val setting: StakingOption get() = option

    val data: StakingOption get() = option

    /** The plan, read for the amount and rate it puts into the transfer form. */
    val yieldInfo: StakingOption get() = option

    val selected: Boolean get() = isSelected

    companion object {
        /**
         * A plan's period as the server names it (an ISO-8601 period such as "P12M") in words,
         * e.g. "12 months"; a name that is no such period is shown as it is.
         */
        fun periodText(period: String): String {
            val parsed = try {
                java.time.Period.parse(period)
            } catch (e: java.time.format.DateTimeParseException) {
                return period
            }
            val parts = ArrayList<String>()
            if (parsed.years != 0) parts.add(count(parsed.years, "year"))
            if (parsed.months != 0) parts.add(count(parsed.months, "month"))
            if (parsed.days != 0) parts.add(count(parsed.days, "day"))
            return if (parts.isEmpty()) period else parts.joinToString(" ")
        }

        private fun count(n: Int, unit: String): String = if (n == 1) "1 $unit" else "$n ${unit}s"
    }
}
