/*
 * Fills the rows of a margin position and the notice shown for a suspended asset. bindPosition
 * shows or hides each optional row from the position's figures and dims the close button when the
 * item's state disables closing. bindCfdActions sets that button state again, toggles the currency
 * conversion note and attaches the shared close listener. bindPrices writes open and current
 * prices at the asset's precision. The notice lives in a ViewStub that
 * getAssetUnavailableInfoBinding inflates on first use, after which bindSuspendedAsset fills it.
 */
package com.quavenor.portfolio.component.binder

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewStubProxy
import assets.AssetFormatter
import com.quavenor.TooltipHelper
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.portfolio.response.CurrencyConversionModel
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.DurationFormatter
import com.quavenor.portfolio.fragment.MicroPortfolioFragment
import databinding.MarginAssetUnavailableBinding
import databinding.MarginPositionBinding
import app.lambda.DecimalConstants
import items.PositionItem
import listeners.CloseClickListener
import views.dim
import views.restore

class MarginBinder(context: MicroPortfolioFragment) {

    val fragment = context
    val uiConfig = context.uiConfig!!
    val tooltipHelper = TooltipHelper(0)
    /**
     * One listener instance, built with this binder, is shared by every close button passed to
     * bindCfdActions.
     */
    val closeClickListener = CloseClickListener(this, 3)

    fun bindPosition(binding: MarginPositionBinding, item: PositionItem) {

        binding.timeOpen.text = uiConfig.dateTimeFormat.format(item.position.openTime())
        binding.duration.text = DurationFormatter.format(item.position.duration())

        // Margin
        val margin = item.position.margin()
        val marginView = binding.margin
        // Margin, swap and short payout rows appear only for values above zero; zero or negative
        // values hide them.
        if (margin > 0) {
            marginView.visibility = View.VISIBLE
            binding.marginValue.text = uiConfig.formatPrice(margin, AssetFormatter.getPrecision(item.asset))
        } else {
            marginView.visibility = View.GONE
        }

        // Swap
        val swapSum = item.position.swap()
        val swapView = binding.swap
        if (swapSum > 0) {
            swapView.visibility = View.VISIBLE
            binding.swapValue.text = uiConfig.formatPrice(swapSum, AssetFormatter.getPrecision(item.asset))

        } else {
            swapView.visibility = View.GONE
        }

        // Blocked
        val positionBlocked = fragment.isPositionBlocked(item)
        val blocked = binding.blocked
        val noBlock = binding.noBlock
        // Exactly one of the blocked and not-blocked views is visible at a time.
        if (positionBlocked) {
            noBlock.visibility = View.GONE
            blocked.visibility = View.VISIBLE

        } else {
            noBlock.visibility = View.VISIBLE
            blocked.visibility = View.GONE
        }

        // Short payout
        val shortPayout = item.position.shortPayout()
        val shortPayoutGroup = binding.shortSellPayout
        if (shortPayout > 0) {
            shortPayoutGroup.visibility = View.VISIBLE
            binding.shortSellPayoutValue.text = uiConfig.formatAmount(shortPayout)
        } else {
            shortPayoutGroup.visibility = View.GONE
        }

        // Commission
        val commission = item.position.commission()
        val commissionInfoGroup = binding.commissionInfo
        // Any non-zero commission is shown negated, so a commission of 1.5 is written as -1.5 in
        // the account currency.
        if (commission == 0.0) {
            commissionInfoGroup.visibility = View.GONE
        } else {
            commissionInfoGroup.visibility = View.VISIBLE
            binding.commissionInfoValue.text = AmountFormatter.format(-commission, uiConfig.currency, false, true)
        }

        // Position's side
        binding.side.text = item.position.side().toString()

        if (item.state().closeDisabled) {
            binding.btnClose.dim()
        } else {
            binding.btnClose.restore()
        }
    }

    fun bindSuspendedAsset(assetSuspendBinding: MarginAssetUnavailableBinding, asset: Asset) {
        // uiConfig.assetSuspendedFormat gets one argument: a line break followed by when trading
        // resumes, because trimIndent drops the blank first and last lines of the raw string and
        // its indentation. Long.MAX_VALUE from getNextSchedule means there is no next time and
        // shows noScheduleText. A time that falls today shows only the clock time, and any other
        // time shows the date and time.
        assetSuspendBinding.textUnavailableMessage.text = String.format(
            uiConfig.assetSuspendedFormat,
            """
     
     ${asset.getNextSchedule(CoreServices.clock().now()).let {
                when {
                    it == Long.MAX_VALUE -> uiConfig.noScheduleText
                    DecimalConstants.isToday(it) -> uiConfig.timeFormat.format(it)
                    else -> uiConfig.dateTimeFormat.format(it)
                }
            }}
     """.trimIndent()
        )

        // The read-more button is offered only when the asset has a schedule to show.
        assetSuspendBinding.readMoreButton.visibility = if (asset.getSchedule().isEmpty()) View.GONE else View.VISIBLE
    }


    fun bindCfdActions(binding: MarginPositionBinding, cfdItem: PositionItem) {
        if (cfdItem.state().closeDisabled) {
            binding.btnClose.dim()
        } else {
            binding.btnClose.restore()
        }

        // The conversion note is shown only for the EXPLICIT conversion model.
        if (cfdItem.position.currencyConversionModel() == CurrencyConversionModel.EXPLICIT) {
            binding.currencyConversionInfo.visibility = View.VISIBLE
        } else {
            binding.currencyConversionInfo.visibility = View.GONE
        }

        binding.closeButton.setOnClickListener(closeClickListener)
    }

    fun bindPrices(currPrice: TextView, openPrice: TextView, item: PositionItem) {
        openPrice.text = uiConfig.formatPrice(item.position.openPrice(), AssetFormatter.getPrecision(item.asset))
        currPrice.text = uiConfig.formatPrice(item.state().currentPrice, AssetFormatter.getPrecision(item.asset))
    }

    companion object {
        fun getAssetUnavailableInfoBinding(assetUnavailableInfoStub: ViewStubProxy, clickListener: View.OnClickListener?): MarginAssetUnavailableBinding? {
            // The click listener is attached only on the call that inflates the stub; later calls
            // return the existing binding and ignore their listener argument.
            if (!assetUnavailableInfoStub.isInflated) {
                assetUnavailableInfoStub.viewStub?.inflate()
                (assetUnavailableInfoStub.binding as MarginAssetUnavailableBinding)
                    .readMoreButton.setOnClickListener(clickListener)
            }
            return assetUnavailableInfoStub.binding as MarginAssetUnavailableBinding?
        }
    }


}
