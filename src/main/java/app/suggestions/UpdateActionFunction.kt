/*
 * Dispatches one of three handlers by kind, casting target and value to each case's types. Kind 0
 * shows or hides the suggestion list. Kind 1 turns a marginal balance update into a Flowable of
 * the formatted PnL for one position. Any other kind switches the deposit amount field to a new
 * currency format.
 */
package app.suggestions

import amounts.CurrencyFormat
import android.view.View
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.marginalportfolio.response.PositionPnl
import com.quavenor.core.util.AmountFormatter
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.portfolio.details.viewcontroller.body.vertical_margin_cfd.VerticalMarginCfdViewModel
import io.reactivex.Flowable
import uikit.changeCurrencyFormat

class UpdateActionFunction(
    val target: Any,
    val kind: Int
): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                if (p1 != null) {
                    val suggestionsBinder = target as SuggestionsBinder
                    val recyclerViewSuggestions = suggestionsBinder.suggestions
                    var visible: Int
                    // true shows the list, while false uses GONE so the list also gives up its
                    // layout space; null is ignored.
                    if ((p1 as Boolean)) {
                         visible = View.VISIBLE
                    } else {
                         visible = View.GONE
                    }
                    recyclerViewSuggestions.visibility = visible

                }
                return Unit
            }
            1 -> {
                val marginalBalanceData = p1 as MarginalBalanceData
                var pnlText: String? = null
                val balance = marginalBalanceData.marginalBalance

                if (balance != null) {
                    val positionPnls = balance.positionPnls

                    if (positionPnls != null) {

                        var matchedPnl: PositionPnl? = null
                        // Only the first PnL whose id equals the view model's positionId is used.
                        for (pnl in positionPnls) {

                            if (pnl.id == (target as VerticalMarginCfdViewModel).positionId) {
                                matchedPnl = pnl
                                break
                            }
                        }

                        if (matchedPnl != null) {
                            // Formatted in the balance data's currency, with the two flags true
                            // and false.
                            pnlText = AmountFormatter.formatAmount(
                                matchedPnl.pnl,
                                marginalBalanceData.currency,
                                true,
                                false
                            )
                        }
                    }
                }
                // Emits one formatted value, or returns an empty Flowable that completes without
                // emitting when the balance, its PnL list or a matching position is missing.
                return if (pnlText != null) Flowable.just(pnlText) else Flowable.empty<String>()
            }

            else -> {
                if (p1 != null) {
                    val format = p1 as CurrencyFormat
                    val localDepositPerformDarkFragmentObject = target as DepositPerformDarkFragment
                    // The field receives the old and new formats before currencyFormat is
                    // overwritten; reversing the two steps would pass the new format as the old
                    // one.
                    localDepositPerformDarkFragmentObject.binding.depositAmountEdit.changeCurrencyFormat(
                        localDepositPerformDarkFragmentObject.currencyFormat, format
                    )
                    localDepositPerformDarkFragmentObject.currencyFormat = format

                }
                return Unit
            }
        }
    }
}
