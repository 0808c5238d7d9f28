package portfolio.support

/**
 * The portfolio's badge feature: when on, the badge marks only positions and orders created since
 * the portfolio was last opened; when off, it shows whenever there are positions. Off until the
 * app turns it on.
 */
class PortfolioFeature {
    @Volatile
    var isEnabled: Boolean = false
}
