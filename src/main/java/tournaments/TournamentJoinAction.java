/*
 * A no-argument action that joins a tournament with a stored amount and currency through the
 * registrar of the details button use case, then reports the outcome back to that use case. The
 * resulting subscription is handed to the use case's autoDispose.
 */
package tournaments;

import callbacks.JoinErrorCallback;

import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl;

import io.reactivex.rxkotlin.SubscribersKt;

import java.math.BigDecimal;

import joinresult.JoinSuccessCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tournamentdomain.TournamentRegistrar;

public final class TournamentJoinAction implements Function0<Unit> {
    public final TournamentDetailsButtonUseCaseImpl useCase;
    public final long tournamentId;
    public final BigDecimal amount;
    public final String currency;

    public TournamentJoinAction(TournamentDetailsButtonUseCaseImpl tournamentDetailsButtonUseCaseImpl, long tournamentId, BigDecimal bigDecimal, String currency) {
        this.useCase = tournamentDetailsButtonUseCaseImpl;
        this.tournamentId = tournamentId;
        this.amount = bigDecimal;
        this.currency = currency;
    }

    @Override
    public final Unit invoke() {
        TournamentDetailsButtonUseCaseImpl tournamentDetailsButtonUseCaseImpl = this.useCase;
        TournamentRegistrar registrar = tournamentDetailsButtonUseCaseImpl.registrar;
        long tournamentId = this.tournamentId;
        // join takes the currency first and the amount second. By RxKotlin's subscribeBy order,
        // JoinErrorCallback gets any error and JoinSuccessCallback gets the result, and both are
        // tagged with this tournament id.
        tournamentDetailsButtonUseCaseImpl.autoDispose(SubscribersKt.subscribeBy(registrar.join(this.currency, this.amount), new JoinErrorCallback(tournamentDetailsButtonUseCaseImpl, tournamentId, 1), new JoinSuccessCallback(tournamentDetailsButtonUseCaseImpl, tournamentId)));
        return Unit.INSTANCE;
    }
}
