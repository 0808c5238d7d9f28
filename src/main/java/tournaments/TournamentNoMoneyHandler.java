/*
 * Receives the Boolean result of a tournament join, logs it, and then either registers for the
 * tournament or opens the no-money popup.
 */
package tournaments;

import com.quavenor.tournaments.impl.common.data.analytics.TournamentAnalytics;
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl;
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneySource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import navigation.NavigationHolder;

import app.tournaments.navigation.TournamentsNavigator;

public final class TournamentNoMoneyHandler implements Function1<Boolean, Unit> {
    public final TournamentDetailsButtonUseCaseImpl useCase;
    public final long tournamentId;

    public TournamentNoMoneyHandler(TournamentDetailsButtonUseCaseImpl tournamentDetailsButtonUseCaseImpl, long tournamentId) {
        this.useCase = tournamentDetailsButtonUseCaseImpl;
        this.tournamentId = tournamentId;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // Unboxing here throws NullPointerException if the result is null.
        boolean canRegister = bool;
        TournamentDetailsButtonUseCaseImpl tournamentDetailsButtonUseCaseImpl = this.useCase;
        TournamentAnalytics analytics = tournamentDetailsButtonUseCaseImpl.analytics;
        long tournamentId = this.tournamentId;
        // The status is logged before branching, so analytics records it for both outcomes.
        analytics.logRequirementsStatus(tournamentId, canRegister);
        if (canRegister) {
            tournamentDetailsButtonUseCaseImpl.register(tournamentId);
        } else {
            NavigationHolder navigationHolder = tournamentDetailsButtonUseCaseImpl.navigationHolder;
            // On false, the no-money popup for the REGISTRATION source is posted as a navigation
            // event instead of registering. The cast requires the holder's navigator to be a
            // TournamentsNavigator.
            navigationHolder.navigationEvents.postValue(((TournamentsNavigator) navigationHolder.navigator).openNoMoneyPopup(TournamentsNoMoneySource.REGISTRATION, true));
        }
        return Unit.INSTANCE;
    }
}
