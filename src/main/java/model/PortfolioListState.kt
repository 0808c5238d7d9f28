package model

import com.quavenor.core.microservices.configuration.response.Currency

/**
 * What the portfolio's list of positions shows: the [positions], whether the list follows the
 * chart's viewport ([isViewportTracking]), the balance's [currency], the data of each position
 * ([positionData], by position) and the [currencies] by their ids.
 */
data class PortfolioListState(
    val positions: List<*>,
    val isViewportTracking: Boolean,
    val currency: Currency,
    val positionData: Map<*, *>,
    val currencies: Map<*, *>,
)
