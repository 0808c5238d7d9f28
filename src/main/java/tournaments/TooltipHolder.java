package tournaments;

import tournament.flow.TournamentWinnersSource;
import tournamentdomain.TournamentRepository;

/** Holds the winners source and the repository that {@link TournamentInfoFactory} builds it from. */
public final class TooltipHolder {
    public final TournamentWinnersSource winnersSource;
    public final TournamentRepository repository;

    public TooltipHolder(TournamentWinnersSource winnersSource, TournamentRepository repository) {
        this.winnersSource = winnersSource;
        this.repository = repository;
    }
}
