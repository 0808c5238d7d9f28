package invest.deal

import balance.BalanceMediator
import com.quavenor.core.Navigator
import com.quavenor.instrument.invest.InvestRightPanelViewModel

/**
 * The invest panel's margin deal: what the panel turns the end of an order into (the stage of the
 * deal animation ([animationStateStore]), the state of the right panel ([rightPanel]) and, when
 * the order failed, the screen that tells why ([errorScreens])), the balance the order is paid
 * from ([balanceMediator]) and the quantity check before it is placed ([validator]).
 */
class OrderErrorMapper(
    val animationStateStore: DealAnimationStateStore,
    val rightPanel: RightPanelStateHolder,
    val errorScreens: OrderErrorScreens,
    val balanceMediator: BalanceMediator,
    val validator: InvestQuantityValidator,
) {
    /** The same as [animationStateStore]. */
    val stateStore: DealAnimationStateStore get() = animationStateStore

    /** The same as [animationStateStore]. */
    val dealState: DealAnimationStateStore get() = animationStateStore

    /** The screens of the invest deal ([InvestQuantityValidator.navigations]). */
    val messages: navigation.InvestNavigations get() = validator.navigations

    /**
     * Whether a deal of [data] may be placed: its quantity lies within its limits. With [warn], a
     * quantity out of bounds opens its warning through [navigator].
     */
    fun canOpenDeal(data: InvestRightPanelViewModel.PanelData, navigator: Navigator, warn: Boolean): Boolean {
        if (warn) return validator.validateQuantity(data, navigator)
        val limits = data.getLimits()
        return data.getQuantity() in limits.min..limits.max
    }
}
