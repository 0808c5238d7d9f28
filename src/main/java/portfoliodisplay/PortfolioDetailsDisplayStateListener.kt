package portfoliodisplay

/** Hears the portfolio details display state (an int) change. */
interface PortfolioDetailsDisplayStateListener {
    fun onStateChanged(state: Int)
}
