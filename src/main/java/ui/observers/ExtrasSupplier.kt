/*
 * Produces a value for the target on demand. Type 0 reads a feed identifier from the activity's
 * intent, and every other type builds a stream over the cashout state's repository.
 */
package ui.observers

import com.quavenor.core.marketanalysis.FeedDetailsIdentifier
import com.quavenor.deposit.dark.cashout.domain.CashoutAmountBonusUseCase
import com.quavenor.deposit.dark.cashout.domain.CashoutAmountState
import com.quavenor.marketanalysis.MarketAnalysisPortraitActivity
import converters.StateMapper
import streams.StreamSupplier
import utils.KClassUtils

/**
 * Supplier shared by several screens; [type] selects the value produced for [target].
 */
class ExtrasSupplier(val target: Any, val type: Int) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> {
            // Yields null when the intent has no extras or nothing is stored under
            // EXTRA_FEED_DETAILS.
            target as MarketAnalysisPortraitActivity
            target.intent.extras?.getParcelable<FeedDetailsIdentifier>("EXTRA_FEED_DETAILS")
        }
        else -> {
            val state = target as CashoutAmountState
            val stream = state.repository.observe()
            val mapper = StateMapper(state, 5)
            val tag = KClassUtils.name(CashoutAmountBonusUseCase::class)
            // The stream is tagged with the name of CashoutAmountBonusUseCase and tied to the
            // state's owner. A StateMapper over the state is supplied alongside the repository's
            // observed stream.
            StreamSupplier.create(state.owner, tag, mapper, stream, null, 56)
        }
    }

}
