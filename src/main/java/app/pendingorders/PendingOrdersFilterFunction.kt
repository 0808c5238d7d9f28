/*
 * Holds two callbacks. One narrows an orders response to orders on a given balance whose
 * instrument type is in the given set, and wraps them in a new response. The other handles a
 * failed tournament registration: it posts a message screen, tracks a no-money event with the
 * registration source, and logs the error with the tournament id.
 */
package app.pendingorders

import com.quavenor.option_pending_orders.common.data.models.EllaTorOrdersResponse
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneySource
import instruments.InstrumentTypeSet
import logging.Logger

class PendingOrdersFilterFunction(private val balanceId: Long, private val instrumentTypes: InstrumentTypeSet) : Function1<EllaTorOrdersResponse, EllaTorOrdersResponse> {

    override fun invoke(response: EllaTorOrdersResponse): EllaTorOrdersResponse =
        EllaTorOrdersResponse(
            orders = response.orders
                .filter { order ->
                    val isSameBalance = order.balanceId == balanceId
                    val isEligibleSubtype = instrumentTypes.contains(order.instrumentType)
                    // Both conditions must hold, so an order on another balance is dropped even
                    // when its type matches.
                    isSameBalance && isEligibleSubtype
                }
        )
}

class TournamentRegistrationErrorFunction(
    private val useCase: TournamentDetailsButtonUseCaseImpl,
    private val tournamentId: Long
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        val navigation = useCase.navigation
        navigation.commands.postValue(navigation.screens.messageScreen(2132085750))
        useCase.analytics.trackNoMoney(tournamentId, TournamentsNoMoneySource.REGISTRATION)
        Logger.error(TournamentDetailsButtonUseCaseImpl.TAG, "Error when registering in tournament $tournamentId", error)
    }
}
