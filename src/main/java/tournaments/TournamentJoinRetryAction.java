/*
 * Repeats the tournament join with the stored currency and amount. It routes the outcome to
 * different handlers than TournamentJoinAction does and registers the subscription through
 * addDisposable instead of autoDispose.
 */
package tournaments;

import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl;

import io.reactivex.rxkotlin.SubscribersKt;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tournamentdomain.TournamentRegistrar;

public final class TournamentJoinRetryAction implements Function0<Unit> {
    public final TournamentDetailsButtonUseCaseImpl useCase;
    public final long tournamentId;
    public final BigDecimal amount;
    public final String currency;

    public TournamentJoinRetryAction(TournamentDetailsButtonUseCaseImpl tournamentDetailsButtonUseCaseImpl, long tournamentId, BigDecimal bigDecimal, String currency) {
        this.useCase = tournamentDetailsButtonUseCaseImpl;
        this.tournamentId = tournamentId;
        this.amount = bigDecimal;
        this.currency = currency;
    }

    @Override
    public final Unit invoke() {
        TournamentDetailsButtonUseCaseImpl tournamentDetailsButtonUseCaseImpl = this.useCase;
        // The registrar is read from the use case on each invocation, not captured at
        // construction.
        TournamentRegistrar registrar = tournamentDetailsButtonUseCaseImpl.registrar;
        long tournamentId = this.tournamentId;
        // Errors go to TournamentJoinRetryHandler. A Boolean result goes to
        // TournamentNoMoneyHandler, which registers on true and opens the no-money popup on false.
        tournamentDetailsButtonUseCaseImpl.addDisposable(SubscribersKt.subscribeBy(registrar.join(this.currency, this.amount), new TournamentJoinRetryHandler(tournamentDetailsButtonUseCaseImpl, tournamentId), new TournamentNoMoneyHandler(tournamentDetailsButtonUseCaseImpl, tournamentId)));
        return Unit.INSTANCE;
    }
}
