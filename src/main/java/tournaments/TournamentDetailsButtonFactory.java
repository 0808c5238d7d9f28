/*
 * Wraps the standard tournament details button use case together with the new-year theme,
 * producing a NewYearTournamentDetailsButtonUseCase on each get() call.
 */
package tournaments;

import com.quavenor.new_year_theme.NewYearTheme;
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl;

import phoneconfirmation.Provider;

import tournamentsdi.TournamentsComponent;

public final class TournamentDetailsButtonFactory implements Provider {
    public final TournamentDetailsButtonUseCaseFactory factoryProvider;
    public final TournamentsComponent.NewYearThemeProvider newYearThemeProvider;

    public TournamentDetailsButtonFactory(TournamentDetailsButtonUseCaseFactory tournamentDetailsButtonUseCaseFactory, TournamentsComponent.NewYearThemeProvider newYearThemeProvider) {
        this.factoryProvider = tournamentDetailsButtonUseCaseFactory;
        this.newYearThemeProvider = newYearThemeProvider;
    }

    @Override
    public final Object get() {
        // The inner factory builds a new TournamentDetailsButtonUseCaseImpl on every get(), so
        // each wrapper receives its own inner use case rather than a shared one.
        TournamentDetailsButtonUseCaseImpl tournamentDetailsButtonUseCaseImpl = (TournamentDetailsButtonUseCaseImpl) this.factoryProvider.get();
        NewYearTheme newYearTheme = (NewYearTheme) this.newYearThemeProvider.get();
        return new NewYearTournamentDetailsButtonUseCase(tournamentDetailsButtonUseCaseImpl, newYearTheme);
    }
}
