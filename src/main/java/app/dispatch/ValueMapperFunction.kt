/*
 * Implements small single-argument callbacks chosen by caseIndex. Some are Boolean checks on
 * optionals, flags, maps or input ranges; some extract a field such as a country id or a currency;
 * some log a throwable and return Unit. Each branch stands alone and keeps no state between calls.
 */
package app.dispatch

import app.callbacks4.InstrumentChanged
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.util.Optional
import com.quavenor.fragment.rightpanel.trailing.TrailingViewModelTag
import com.quavenor.helper.ChartSubscriptionsHelper
import events.EventsBlock
import logging.Logger
import numbers.NumberUtils
import validation.RangeState
import withdrawal.WithdrawalDetailsTag

/**
 * Maps or checks a single value; the operation is chosen by [caseIndex].
 */
class ValueMapperFunction(val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val optional = result as Optional<*>
                // The && short-circuits, so get is only called when a value is present; an empty
                // Optional yields false.
                optional.isPresent() && (optional.get() as Feature).isEnabled()
            }
            1 -> {
                val changes = result as InstrumentChanged
                // True when either flag 1 or flag 2 is set on the change.
                changes.hasFlag(1) || changes.hasFlag(2)
            }
            2 -> {
                val optional = result as Optional<*>
                optional.isPresent() && !(optional.get() as EventsBlock).blocked
            }
            // True for any map with at least one entry.
            3 -> (result as Map<*, *>).isNotEmpty()
            4 -> {
                Logger.warning(ChartSubscriptionsHelper.TAG, "Error during observing trader's mood", result as Throwable?)
                Unit
            }
            5 -> (result as Country).countryId
            6 -> {
                Logger.error(TrailingViewModelTag.tag, "Can't observe trailing setting", result as Throwable)
                Unit
            }
            7 -> {
                val state = result as RangeState
                val value = NumberUtils.parseDouble(state.input)
                // Both bounds are inclusive. With min 1 and max 10, an input of "10" passes and
                // "10.5" fails.
                value <= state.max && state.min <= value
            }
            8 -> (result as BalanceData).currency
            9 -> {
                Logger.error(WithdrawalDetailsTag.tag, "Failed to cancel withdrawal", result as Throwable)
                Unit
            }
            else -> true
        }
    }
}
