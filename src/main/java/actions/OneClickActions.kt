package actions

/** What the one-click withdrawal screen does when the user types an amount or confirms. */
interface OneClickActions {
    fun onAmountChanged(amount: String)

    fun onWithdrawClick()
}
