package tournaments;

import com.quavenor.new_year_theme.NewYearTheme;
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsButton;
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl;

import io.reactivex.Flowable;
import usecase.TournamentDetailsButtonUseCase;

/**
 * The tournament details button use case in the New Year look: the base use case does the work,
 * the theme says how the button looks.
 */
public final class NewYearTournamentDetailsButtonUseCase implements TournamentDetailsButtonUseCase {
    public final TournamentDetailsButtonUseCaseImpl base;
    public final NewYearTheme newYearTheme;

    public NewYearTournamentDetailsButtonUseCase(TournamentDetailsButtonUseCaseImpl base, NewYearTheme newYearTheme) {
        this.base = base;
        this.newYearTheme = newYearTheme;
    }

    @Override
    public Flowable<TournamentDetailsButton> observe(long tournamentId) {
        return base.observe(tournamentId);
    }

    @Override
    public void dispose() {
        base.dispose();
    }

    @Override
    public boolean isDisposed() {
        return base.isDisposed();
    }
}
