package app.shared

/** A screen that can send the user to the portfolio, through its [router]. */
interface PortfolioOpener {
    val router: PortfolioRouter
}
