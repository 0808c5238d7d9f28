package app.invest

import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import com.quavenor.instrument.invest.InvestRightPanelViewModel
import io.reactivex.functions.Function8

/**
 * Joins the latest values of the invest panel's eight sources, in the order of [InvestAssetStreams]
 * with the distinct asset fourth and the marginal balance eighth, into one panel state for [asset].
 */
class InvestPanelCombiner(
    val streams: InvestAssetStreams,
    val enabled: Boolean,
    val model: InvestRightPanelViewModel,
    val asset: InvestAsset,
) : Function8<Any, Any, Any, InvestAsset, Any, Any, Any, MarginalBalanceData, InvestRightPanelViewModel.PanelState> {

    override fun apply(
        t1: Any,
        t2: Any,
        t3: Any,
        t4: InvestAsset,
        t5: Any,
        t6: Any,
        t7: Any,
        t8: MarginalBalanceData,
    ): InvestRightPanelViewModel.PanelState =
        InvestRightPanelViewModel.PanelState(asset, enabled, t4, listOf(t1, t2, t3, t5, t6, t7), t8)
}
