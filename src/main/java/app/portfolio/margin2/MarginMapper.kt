package app.portfolio.margin2

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.portfolio.response.AssetsState
import com.quavenor.portfolio.hor.margin.MarginPositionsUseCase
import selectors.PairSelector

/**
 * Turns the portfolio's totals by instrument type ([AssetsState]) into what the margin positions'
 * use case shows: the rows' state (the totals in the user's [userCurrency]) and the instruments'
 * state (the groups, with the [currencies] by id that their amounts may stand in).
 */
class MarginMapper(
    @JvmField val userCurrency: Currency,
    @JvmField val useCase: MarginPositionsUseCase,
    @JvmField val currencies: Map<Long, Currency>
) : PairSelector {

    /** The rows of the open positions: the totals [state] shown in [currency]. */
    data class Rows(val state: AssetsState, val currency: Currency) : PositionsState

    /** The instruments of the open positions: the [groups] and the [currencies] by id. */
    data class Instruments(val groups: List<AssetsState.Group>, val currencies: Map<Long, Currency>) : InstrumentsState

    override fun invoke(value: Any?): Any? {
        val state = value as AssetsState
        return Pair(Rows(state, userCurrency), Instruments(state.groups(), currencies))
    }
}
