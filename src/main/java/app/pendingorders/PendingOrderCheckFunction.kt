/*
 * Holds two callbacks. A predicate accepts a single pending-order response only when its order is
 * on the given balance and has one of the given instrument types. A rebuy handler first tracks the
 * rebuy with whether the user has money. With money, it runs the rebuy request with subscribe and
 * terminal-event hooks and hands the result to RebuyResultHandler. Without money, it posts the
 * no-money screen.
 */
package app.pendingorders

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderResponse
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneySource
import handlers.UseCaseHandler
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableDoOnEvent
import io.reactivex.internal.operators.completable.CompletablePeek
import io.reactivex.rxkotlin.subscribeBy
import listeners.UseCaseEventListener
import rebuy.RebuyResultHandler

class PendingOrderCheckFunction(private val balanceId: Long, private val instrumentTypes: List<InstrumentType>) : Function1<EllaTorOrderResponse, Boolean> {
    override fun invoke(response: EllaTorOrderResponse): Boolean {
        val isSameBalance = response.order.balanceId == balanceId
        // An empty instrumentTypes list rejects every response, whatever its balance.
        val isEligibleSubtype = response.order.instrumentType in instrumentTypes
        return isSameBalance && isEligibleSubtype
    }
}

class TournamentRebuyFunction(
    private val useCase: TournamentDetailsButtonUseCaseImpl,
    private val tournamentId: Long
) : Function1<Boolean, Unit> {

    override fun invoke(hasMoney: Boolean) {
        // Tracking comes before the branch, so both outcomes are recorded.
        useCase.analytics.trackRebuy(tournamentId, hasMoney)
        if (hasMoney) {
            val request = useCase.repository.rebuy(tournamentId)
            val onSubscribe = UseCaseHandler(useCase, 8)
            // Only the onSubscribe slot gets a real handler. The error, complete, terminate,
            // after-terminate and dispose slots are no-ops, so completion and failure reach the
            // code only through the event listener below and the subscriber.
            val subscribed = CompletablePeek(request, onSubscribe::invoke, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
            val onEvent = UseCaseEventListener(useCase, 7)
            val withEvents = CompletableDoOnEvent(subscribed, onEvent::invoke)
            useCase.addDisposable(withEvents.subscribeBy(RebuyResultHandler(useCase, tournamentId)))
        } else {
            val navigation = useCase.navigation
            // Without money no request is made; the screen is opened with the rebuy source.
            navigation.commands.postValue(navigation.screens.noMoneyScreen(TournamentsNoMoneySource.REBUY, true))
        }
    }
}
