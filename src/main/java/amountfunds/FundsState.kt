package amountfunds

import com.quavenor.core.microservices.risks.response.Exposure

/**
 * The money side of the amount calculator: the deal's [exposure], the preset amounts offered, what
 * the balance has available for the instrument ([balance]) and the largest deal allowed.
 */
data class FundsState(
    val exposure: Exposure? = null,
    val presets: List<Double> = emptyList(),
    val balance: Double = 0.0,
    val maxDealAmount: Double = 0.0,
)
