/*
 * Builds a TournamentDetailsInformationUseCaseImpl on each get() call from a time source and a
 * tournament winners source.
 */
package tournaments;

import com.quavenor.core.util.TimeSource;
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsInformationUseCaseImpl;

import phoneconfirmation.Provider;

import tournament.flow.TournamentWinnersSource;

import tournamentsdi.TournamentsComponent;

public final class TournamentDetailsInformationFactory implements Provider {
    public final TournamentsComponent.TimeProvider resourcesProvider;
    public final Provider sessionProvider;

    public TournamentDetailsInformationFactory(TournamentsComponent.TimeProvider timeProvider, Provider provider) {
        this.resourcesProvider = timeProvider;
        this.sessionProvider = provider;
    }

    @Override
    public final Object get() {
        // resourcesProvider, typed as the component's TimeProvider, supplies the TimeSource, and
        // sessionProvider supplies the TournamentWinnersSource. A provider of another type fails
        // the cast.
        TimeSource timeSource = (TimeSource) this.resourcesProvider.get();
        TournamentWinnersSource tournamentWinnersSource = (TournamentWinnersSource) this.sessionProvider.get();
        // A new instance is returned on every call.
        return new TournamentDetailsInformationUseCaseImpl(timeSource, tournamentWinnersSource);
    }
}
