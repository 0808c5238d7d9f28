/*
 * Builds a new TooltipHolder on each get() call from a winners source and a tournament repository.
 */
package tournaments;

import phoneconfirmation.Provider;

import tournamentdomain.TournamentRepository;

import tournament.flow.TournamentWinnersSource;

public final class TournamentInfoFactory implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;

    public TournamentInfoFactory(Provider provider, Provider provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        TournamentWinnersSource tournamentWinnersSource = (TournamentWinnersSource) this.firstProvider.get();
        TournamentRepository tournamentRepository = (TournamentRepository) this.secondProvider.get();
        // firstProvider must yield the TournamentWinnersSource and secondProvider the
        // TournamentRepository, matching the constructor argument order here.
        return new TooltipHolder(tournamentWinnersSource, tournamentRepository);
    }
}
