package app.orders

import app.dispatch.AssetRepository
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.order.OrderSide
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.instrument.pending.PendingDialog
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.tpsl.SetTpslFragment
import com.quavenor.tpsl.TpslViewModel

/**
 * The screens that a pending order's details open (the application's [OrderFeature.navigation]): the TP/SL editor
 * ([SetTpslFragment]) on the order's limit, and the pending price keypad ([PendingDialog]) of the order's asset.
 */
object PendingOrderScreens : OrderNavigation {

    /** The editor starts from the limit given ([stopLossPercent] for a percent [kind], else [stopLossAmount]; -1.0: none). */
    override fun tpslEntry(
        fragment: PortfolioDetailsFragment,
        assetId: Int,
        instrumentType: InstrumentType,
        isTakeProfit: Boolean,
        side: OrderSide?,
        kind: TPSLKind,
        label: OrderLabel,
        amount: Double?,
        stopLossAmount: Double,
        stopLossPercent: Double,
    ): NavigatorEntry = NavigatorEntry(SetTpslFragment.TAG, {
        val level = if (kind == TPSLKind.PERCENT) stopLossPercent else stopLossAmount
        TpslViewModel.create(fragment.requireActivity()).args = TpslViewModel.Args(
            !isTakeProfit, level != -1.0, kind, if (level == -1.0) 0.0 else level, instrumentType.isMarginal,
            assetId = assetId, instrumentType = instrumentType, isBuy = side != OrderSide.SELL, quantity = amount ?: 0.0, amount = amount
        )
        SetTpslFragment.newInstance(null, null)
    })

    /** The asset is one the details have shown, so it is kept already. */
    override fun assetEntry(fragment: PortfolioDetailsFragment, assetId: Int, instrumentType: InstrumentType): NavigatorEntry =
        PendingDialog.navEntry(AssetRepository.getAsset(assetId, instrumentType).blockingGet(), false)

    /** No screen of this build chooses an order's side, and no reached screen asks for one. */
    override fun orderSideEntry(
        fragment: PortfolioDetailsFragment,
        assetId: Int,
        instrumentType: InstrumentType,
        side: OrderSide?,
        editable: Boolean,
    ): NavigatorEntry = throw UnsupportedOperationException("No side chooser of an order")
}
