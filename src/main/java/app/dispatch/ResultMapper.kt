/*
 * Applies one of a fixed set of transformations, chosen by kind at construction, to one untyped
 * input and returns the result or Unit. Branches range from pure conversions, such as wrapping a
 * value in Optional or filtering balances, to side effects such as logging an error or showing a
 * dialog. Each branch casts the input to the type it expects, so a mismatched input throws
 * ClassCastException.
 */
package app.dispatch

import amounts.AmountState
import charts.PositionsAction
import com.quavenor.asset.markup.MarkupCalculator
import com.quavenor.core.CoreApp
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.features.marginal.MarginalTradingFeatureImpl
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.core.util.formatAmount
import com.quavenor.dialogs.SimpleDialog
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.hor.DialogRouter
import com.quavenor.kyc.document.upload.poa.PoaDialogArgs
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.tradinghistory.TradingHistoryFilters
import errors.ErrorLogger
import features.FeatureState
import trades.TradeInput

// kind selects which mapping is applied to the input.
class ResultMapper(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val value = o as Int
                return MarkupCalculator(value)
            }
            1 -> {
                val filters = o as TradingHistoryFilters
                return filters.balance
            }
            2 -> {
                val type = o as String
                return MarginalTradingFeatureImpl.supportedTypes.contains(type)
            }
            3 -> {
                val optional = o as Optional<*>
                // The cast allows null, so only a non-null value of the wrong type throws.
                return optional.get() as FeatureState?
            }
            4 -> {
                // The input is only checked to be a String; otherwise it is unused.
                o as String
                return Unit
            }
            5 -> {
                val error = o as Throwable
                ErrorLogger.log(ChartSubscriptionsHelper.TAG, "Error when observing traders mood feature", error)
                return Unit
            }
            6 -> {
                val (enabled, amount) = o as Pair<Boolean, Double?>
                // For example, (true, 2.5) gives Optional.of(2.5), while (false, 2.5) gives an
                // empty Optional and the amount is dropped.
                return if (enabled) Optional.of(amount) else Optional.empty<Double>()
            }
            7 -> {
                val fragment = o as IQFragment
                val dialog = SimpleDialog.newInstance(PoaDialogArgs(fragment))
                // The return value of CoreApp.get() is not used.
                CoreApp.get()
                DialogRouter.show(fragment, dialog, KycNavigatorFragment.getOtherContainerId())
                return Unit
            }
            8 -> {
                val state = o as AmountState
                // Yields a new AmountState whose formattedValue is recomputed from value and
                // precision, with the other fields kept.
                return state.copy(formattedValue = formatAmount(state.value, state.precision))
            }
            9 -> {
                val balances = o as List<*>
                // Keeps only entries reporting real or practice. Every element must be a
                // BalanceData, or the cast throws.
                return balances.filter {
                    val data = it as BalanceData
                    data.isReal() || data.isPractice()
                }
            }
            10 -> {
                // Returns the input unchanged after checking that it is a TradeInput.
                return o as TradeInput
            }
            else -> {
                val positions = o as List<*>
                // Every unlisted kind, including 11 and negatives, wraps the list in a
                // PositionsAction with 15 as its second argument.
                return PositionsAction(positions, 15)
            }
        }
    }
}
