package invest.deal

/**
 * What the invest deal panel turns the end of an order into: the stage of the deal animation
 * ([animationStateStore]), the state of the right panel ([rightPanel]) and, when the order failed,
 * the screen that tells why ([errorScreens]).
 */
class OrderErrorMapper(
    val animationStateStore: DealAnimationStateStore,
    val rightPanel: RightPanelStateHolder,
    val errorScreens: OrderErrorScreens,
) {
    /** The same as [animationStateStore]. */
    val stateStore: DealAnimationStateStore get() = animationStateStore
}
