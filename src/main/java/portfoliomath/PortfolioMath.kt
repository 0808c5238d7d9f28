package portfoliomath

/**
 * One pass of the portfolio's figures as the server counts them: the portfolio-wide [pnl] and
 * [invested] amount, and the figures of each instrument group ([groupTicks]).
 */
data class PortfolioMath(
    val pnl: Double = 0.0,
    val invested: Double = 0.0,
    val groupTicks: List<GroupTick> = emptyList(),
) {
    /** The figures of one instrument group: its type as the server names it, and its assets. */
    data class GroupTick(
        val instrumentTypeValue: String = "",
        val assets: List<AssetTick> = emptyList(),
    )

    /** The figures of the deals in one asset ([activeId]) in one direction ([dir]). */
    data class AssetTick(
        val activeId: Int = 0,
        val dir: String? = null,
        val pnl: Double = 0.0,
        val invested: Double = 0.0,
        val expectedProfit: Double = 0.0,
        val overnightFee: Double = 0.0,
        val margin: Double = 0.0,
    )
}
