package invest.deal

import com.quavenor.core.Navigator
import com.quavenor.core.util.Haptics
import com.quavenor.instrument.invest.InvestRightPanelViewModel
import com.quavenor.instrument.invest.usecase.DealStateUseCase.DealAnimationState
import com.quavenor.instrument.invest.usecase.InvestRightPanelState
import com.quavenor.instruments.InstrumentMapper
import io.reactivex.disposables.CompositeDisposable

/**
 * Places the invest panel's deal as a margin order through [BalanceMarginalOrderGateway], which
 * builds it on the marginal balance it is paid from, once that balance is known (the value this is
 * called with), and returns the order's Single. When the order is
 * placed the device vibrates, the deal animation ends and the panel goes back to its overview.
 * [disposables] is the deal's composite: the caller disposes it with the deal.
 */
class OpenDealMapper(
    val data: InvestRightPanelViewModel.PanelData,
    val deals: OrderErrorMapper,
    val instrument: InstrumentMapper,
    val navigator: Navigator,
    val disposables: CompositeDisposable,
) : (Any?) -> Any? {

    override fun invoke(balance: Any?): Any? {
        val order = BalanceMarginalOrderGateway(deals.balanceMediator)
            .placeOrder(instrument, data.getQuantity(), data.price, data.margin, null, null) as io.reactivex.Single<*>
        return order.doOnSuccess {
            Haptics.vibrate(100L)
            deals.dealState.animationState.postValue(DealAnimationState.END)
            deals.rightPanel.setState(InvestRightPanelState.OVERVIEW)
        }
    }
}
