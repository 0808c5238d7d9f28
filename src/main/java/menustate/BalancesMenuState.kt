package menustate

/** What the balances menu shows of the real and the practice balance. */
data class BalancesMenuState(
    val real: BalanceState?,
    val practice: BalanceState?
) {
    /** One balance's entry in the menu; a disabled one can't be chosen. */
    data class BalanceState(val isEnabled: Boolean)
}
