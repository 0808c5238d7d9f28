/*
 * A no-argument action that records the registration requirements as met and then registers for
 * its stored tournament through the details button use case.
 */
package tournaments;

import com.quavenor.tournaments.impl.common.data.analytics.TournamentAnalytics;
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TournamentRegisterAction implements Function0<Unit> {
    public final TournamentDetailsButtonUseCaseImpl useCase;
    public final long tournamentId;

    public TournamentRegisterAction(TournamentDetailsButtonUseCaseImpl tournamentDetailsButtonUseCaseImpl, long tournamentId) {
        this.useCase = tournamentDetailsButtonUseCaseImpl;
        this.tournamentId = tournamentId;
    }

    @Override
    public final Unit invoke() {
        TournamentDetailsButtonUseCaseImpl tournamentDetailsButtonUseCaseImpl = this.useCase;
        TournamentAnalytics analytics = tournamentDetailsButtonUseCaseImpl.analytics;
        long tournamentId = this.tournamentId;
        // The status is logged as true unconditionally, matching the true branch of
        // TournamentNoMoneyHandler, and always before register is called.
        analytics.logRequirementsStatus(tournamentId, true);
        tournamentDetailsButtonUseCaseImpl.register(tournamentId);
        return Unit.INSTANCE;
    }
}
