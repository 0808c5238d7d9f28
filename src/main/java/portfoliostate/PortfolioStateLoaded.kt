package portfoliostate

/** The portfolio row once its data has come: the icon at [iconUrl] (empty for none), the [title] and the [value]. */
interface PortfolioStateLoaded : PortfolioState {
    val iconUrl: String
    val title: CharSequence
    val value: CharSequence
}
