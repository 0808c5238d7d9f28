package trading

/** The amount screen's navigation as it appears and goes away. */
interface AmountNavigator {
    fun onShow()

    fun onHide()
}
