package positions

import app.portfolio.margin2.MarginPositionsState
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.portfolio.hor.margin.MarginPositionsUseCase
import com.quavenor.portfolio.position.Position

/**
 * Turns each list of the open margin positions of [useCase] into their state: the positions,
 * together with the [currency] they are shown in and the [positionsMap] they were asked with.
 */
class MarginPositionsMapper(
    val currency: Currency,
    val useCase: MarginPositionsUseCase,
    val positionsMap: Map<*, *>,
) : (Any?) -> Any? {

    /** The open margin positions as shown: [positions] in [currency], with the [positionsMap] they came with. */
    data class State(
        val positions: List<Position>,
        val currency: Currency,
        val positionsMap: Map<*, *>,
    ) : MarginPositionsState

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = State(value as List<Position>, currency, positionsMap)
}
