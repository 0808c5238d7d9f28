/*
 * Dispatches on kind to one of seven behaviours, where first and second are arguments bound at
 * construction and value is supplied per call. Each branch casts these three to the types it
 * expects, so a kind built with the wrong arguments fails with ClassCastException when invoked.
 * Most branches return Unit after a side effect. Kind 0 returns the trailing selection result,
 * kind 3 a deduplicated Flowable of CashoutAmountState, and kind 5 a remaining duration in
 * milliseconds.
 */
package app.functions7

import adapters.FunctionAdapter
import binders.BoundMapper
import binders.StateBinder
import bindings.RefreshCallback
import com.quavenor.R
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.core.util.AmountFormatter
import com.quavenor.deposit.dark.cashout.domain.BiFunctionAdapter
import com.quavenor.deposit.dark.cashout.domain.CashoutAmountState
import com.quavenor.deposit.dark.cashout.domain.ZaldaLiaHolder
import com.quavenor.deposit.dark.cashout.domain.SuggestionSelector
import com.quavenor.deposit_bonus.data.models.AldaFenPreset
import com.quavenor.fragment.rightpanel.trailing.dir.DirViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.dir.TrailingSelectionState
import com.quavenor.phoneconfirmation.confirm.ExpirationUseCaseImpl
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.data.calculation.Calculations
import com.squareup.picasso.Picasso
import compare.Comparer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import java.util.ArrayList
import notices.UpgradeNoticeHolder
import popups.MarketOpenPopupHolder
import reducers.StateReducer
import states.DetailsState
import states.PortfolioState
import suggestions.BonusSuggestion

class BoundLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val instrument = value as Instrument
                // Selects by the instrument's id and type, passing the bound
                // TrailingSelectionState through unchanged.
                return (first as DirViewModel).trailingUseCase
                    .select(instrument.id, instrument.type, second as TrailingSelectionState)
            }
            1 -> {
                // Only DetailsState is rendered; null or any other state is ignored, and Unit is
                // still returned.
                val state = value as PortfolioState?
                if (state is DetailsState) {
                    first as StateBinder
                    val length = state.imageUrl.length
                    val binding = second as RefreshCallback
                    // An empty URL clears the image instead of passing an empty path to Picasso.
                    if (length > 0) {
                        Picasso.get().load(state.imageUrl).into(binding.imageView, null)
                    } else {
                        binding.imageView.setImageDrawable(null)
                    }
                    binding.titleView.setText(state.title)
                    binding.subtitleView.setText(state.subtitle)
                    binding.valueView.setText(state.value)
                    binding.captionView.setText(state.caption)
                }
                return Unit
            }
            2 -> {
                val fragment = value as IQFragment
                val upgrade = R.string.deposits_text_upgrade_from_default_currency
                // The bound string fills the format argument of the upgrade text.
                val message = fragment.getString(upgrade, second as String)
                (first as UpgradeNoticeHolder).messenger.show(fragment, message)
                return Unit
            }
            3 -> {
                val bonuses = value as List<AldaFenPreset>
                val holder = first as ZaldaLiaHolder
                // Billing updates are observed on the background scheduler before mapping, so the
                // state fold below runs there too.
                val source = holder.billingUpdates.observeOn(RxSchedulers.background)
                val billing = second as CurrencyBilling
                val mapper = BoundMapper(1, holder, billing)
                val amounts = source.map(FunctionAdapter(mapper, 12)) as io.reactivex.Flowable<Any>
                // The first preset is the initial selection, so the list must not be empty, or
                // first() throws NoSuchElementException.
                val preset = bonuses.first() as AldaFenPreset
                val amount = preset.amount.value
                val selectedAmount = Optional.of(amount)
                val bonus = holder.bonusCalculator.calculate(amount, billing, preset)
                // One suggestion per preset, all created unselected, in the same order as the
                // input list.
                val items = ArrayList<BonusSuggestion>(bonuses.size)
                for (item in bonuses) {
                    val itemAmount = item.amount.value
                    val bonusLimit = item.bonusLimit.value
                    val total = AmountFormatter.format(
                        billing,
                        holder.amountCalculator.totalWithBonus(itemAmount, itemAmount, bonusLimit, item.percent)
                    )
                    // A preset with percent 20 gets the label "+20%".
                    val percent = "+${item.percent}%"
                    val formattedAmount = AmountFormatter.formatAmount(itemAmount, billing, true)
                    items.add(BonusSuggestion(false, total, percent, formattedAmount, item))
                }
                // Only after the list is complete is the suggestion matching the first preset
                // marked as selected.
                val suggestions = SuggestionSelector.markSelected(items, preset)
                val initial = CashoutAmountState(selectedAmount, bonus, suggestions)
                // scan emits the initial state before any billing update arrives, then folds each
                // mapped update into the previous state.
                val seed = amounts.scan(initial, BiFunctionAdapter(StateReducer(1), 0))
                // Emit only when the state differs from the previous one
                return FlowableDistinctUntilChanged(seed, Functions.identity(), Comparer.DEFAULT)
            }
            4 -> {
                (first as MicroPortfolioViewModel).calculationsData.postValue(second as Calculations)
                return Unit
            }
            5 -> {
                (first as ExpirationUseCaseImpl).confirmCodeHelper
                val time = second as Long
                // Time left until the given moment, never negative
                return Math.max(time - System.currentTimeMillis(), 0L)
            }
            else -> {
                // Fallback for every kind above 5 and for negative kinds.
                val fragment = value as IQFragment
                (first as MarketOpenPopupHolder)
                    .depositNavigator.openDeposit(fragment, second as DepositOpenedSource, null)
                return Unit
            }
        }
    }
}
