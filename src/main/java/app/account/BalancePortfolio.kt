package app.account

import com.quavenor.core.microservices.portfolio.response.PortfolioOrder

/** The portfolio of the balance [balanceId]: its open [positions] and its [orders]. */
data class BalancePortfolio(
    val balanceId: Long,
    val positions: Set<PortfolioPosition>,
    val orders: Set<PortfolioOrder>,
) : Portfolio
