/*
 * Holds many small stateless conversions selected by kind: unwrapping fields from responses,
 * logging errors and returning Unit, turning an error into an empty list, and building domain
 * suggestions. Nothing is captured besides kind, so one instance can be shared by several streams.
 */
package app.keyboard

import com.quavenor.core.microservices.chat.ChatRequests
import com.quavenor.core.microservices.chat.event.ChatEvent
import com.quavenor.core.microservices.portfolio.response.Subscription
import com.quavenor.core.microservices.topassets.response.PopularAssetsResult
import com.quavenor.core.microservices.useractivity.responses.TradingVolumeResponse
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.kyc.tin.KycTinViewModel
import com.quavenor.portfolio.hor.option.OptionOpenListState
import com.quavenor.staking.transfer_money.domain.StakingYieldItem
import com.quavenor.staking.transfer_money.domain.StakingYieldList
import format.TextJoiner
import lambdas.SubscriptionConverter
import logging.Logger
import mappers.ItemWrapper
import mappers.ItemWrapperImpl
import suggestions.DomainSuggestion

/** Runs the stateless mapping selected by [kind]. */
class MapFunction(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Only checks that the input is an Int, then discards it.
                arg as Int
                Unit
            }
            1 -> {
                val item: ItemWrapper = arg as ItemWrapperImpl
                item.value
            }
            2 -> {
                val error = arg as Throwable
                Logger.report("Unable to report first deposit try", error)
                Unit
            }
            3 -> {
                Logger.report("Unable to get currency", arg as Throwable?)
                Unit
            }
            4 -> {
                val result = arg as PopularAssetsResult
                result.assets
            }
            5 -> {
                val flag = arg as Boolean
                // Chooses one of two fixed integer constants by the flag.
                if (flag) 2131231220 else 2131231232
            }
            6 -> {
                val state = arg as OptionOpenListState
                // True for every state other than HIDDEN.
                state != OptionOpenListState.HIDDEN
            }
            7 -> {
                val error = arg as Throwable?
                Logger.warn(ChartSubscriptionsHelper.TAG, "Error during observing active tab's closest strike changes",
                        error)
                Unit
            }
            8 -> {
                val response = arg as TradingVolumeResponse
                response.volumes
            }
            9 -> {
                arg as Throwable
                // Any error is replaced by an empty list, so the stream carries on with no items
                // instead of failing.
                emptyList<Any>()
            }
            10 -> {
                val list = arg as StakingYieldList
                val items: List<StakingYieldItem> = list.items
                // Rebuilds the list with the same items and true as the second constructor
                // argument.
                StakingYieldList(items, true)
            }
            11 -> {
                val event: ChatEvent = arg as ChatRequests.MessagesEvent
                // Unwraps the payload of a messages event; any other ChatEvent subtype throws
                // ClassCastException at the first cast.
                event.payload as List<*>
            }
            12 -> {
                val error = arg as Throwable
                Logger.error(KycTinViewModel.TAG, "Error observing default country", error)
                Unit
            }
            13 -> {
                val subscription = arg as Subscription
                SubscriptionConverter.instance.convert(subscription)
            }
            else -> {
                // Kind 14, unlisted values and negatives land here; each element must be a String,
                // which TextJoiner joins with "@" into a DomainSuggestion, keeping the list's
                // order and size.
                val domains = arg as List<*>
                domains.map { domain -> DomainSuggestion(TextJoiner.join("@", domain as String)) }
            }
        }
    }
}
