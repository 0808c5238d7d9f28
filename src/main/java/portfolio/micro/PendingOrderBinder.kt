/*
 * Fills a pending-order row from a PendingItem2. bindItem writes the order details, the stop-loss
 * and take-profit figures and the close button state. bindCurrentPrice writes the live quote on
 * its own, so it can be called again without redoing the rest. Both read their patterns and
 * formatters from the fragment's page state, captured once when the binder is built.
 */
package portfolio.micro

import android.view.View
import android.widget.TextView
import app.handlers.TpslState2
import app.lambda.DecimalConstants
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.DurationFormatter
import com.quavenor.core.util.PopupLiveDataObserver
import com.quavenor.portfolio.component.data.pending.PendingItem2
import com.quavenor.portfolio.fragment.MicroPortfolioFragment
import portfolio.databinding.PendingItemBinding
import quotes.QuoteCache
import utils.DimensionUtils

class PendingOrderBinder(context: MicroPortfolioFragment) {
    /**
     * Non-null asserted, so building the binder before the fragment has a page state throws a
     * NullPointerException.
     */
    val state = context.pageState!!

    fun bindItem(
        binding: PendingItemBinding,
        item: PendingItem2,
    ) = binding.run orderBinder@{
        //info
        item.order.also {
            time.text = PopupLiveDataObserver.format(it.createTime(), false)
            count.text = String.format(state.countPattern, state.countFormat.format(it.count))

            amount.text = state.formatAmount(it.amount())

            val duration = it.multiplier()
            // The multiplier row shows only above 1; a multiplier of 1 or less hides it.
            if (duration > 1) {
                multiplierLayout.visibility = View.VISIBLE
                multiplier.text = DurationFormatter.format(duration)
            } else {
                multiplierLayout.visibility = View.GONE
            }

            // orZero turns a missing stop-loss into zero, so an absent or non-positive level hides
            // the row. Otherwise the level goes through TpslState2.calculate with the item's
            // price, the multiplier and the buy side before it is scaled and formatted.
            if (DecimalConstants.orZero(it.stopLoss()) > 0) {
                stopLossLayout.visibility = View.VISIBLE
                val currentValue = item.isBuy()
                val sl = TpslState2.calculate(
                    DecimalConstants.orZero(it.stopLoss()),
                    item.price(),
                    it.multiplier(),
                    currentValue
                )
                stopLoss.text = AmountFormatter.format(DimensionUtils.scale(sl), 0, 3)
            } else {
                stopLossLayout.visibility = View.GONE
            }

            // Takes-profit follows the same rule and calculation as the stop-loss block above.
            if (DecimalConstants.orZero(it.takeProfit()) > 0) {
                takeProfitLayout.visibility = View.VISIBLE
                val currentValue = item.isBuy()
                val tp = TpslState2.calculate(
                    DecimalConstants.orZero(it.takeProfit()),
                    item.price(),
                    it.multiplier(),
                    currentValue
                )
                takeProfit.text = AmountFormatter.format(DimensionUtils.scale(tp), 0, 3)
            } else {
                takeProfitLayout.visibility = View.GONE
            }
        }

        // Both branches set both views, so a binding bound again never keeps the visibility from
        // an earlier item; while closing, a progress indicator replaces the label.
        if (item.isClosing()) {
            btnCloseLabel.visibility = View.GONE
            btnCloseProgress.visibility = View.VISIBLE
        } else {
            btnCloseLabel.visibility = View.VISIBLE
            btnCloseProgress.visibility = View.GONE
        }
    }

    fun bindCurrentPrice(currentPrice: TextView, item: PendingItem2) {
        // Buy orders show the ask and sell orders the bid. If the cache has no quote for the
        // asset, the chain yields null and the text is cleared.
        currentPrice.text = QuoteCache.instance()
            .getQuote(item.asset.assetId)
            ?.let { quote ->
                item.asset.let {
                    if (item.isBuy()) {
                        quote.getAsk(it.instrumentType, item.order.multiplier())
                    } else {
                        quote.getBid(it.instrumentType, item.order.multiplier())
                    }
                }
            }?.let {
                state.formatPrice(it, item.asset.minorUnits)
            }
    }

}
