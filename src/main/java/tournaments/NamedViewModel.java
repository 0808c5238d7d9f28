/*
 * Builds the trade room's tournaments model over its base class and keeps each of its five inputs
 * as a public field.
 */
package tournaments;

import app.account.CountryRepository;

import auth.AuthSession;

import balance.BalanceMediator;

import com.quavenor.tournaments.impl.trade_room.TournamentsLanteRelViewModel;

import tournament.flow.TournamentWinnersSource;

import tournamentdomain.TournamentRepository;

/** The trade room's tournaments model (TournamentsLanteRelViewModel) as the tournaments' component makes it, with what it reads. */
public final class NamedViewModel extends TournamentsLanteRelViewModel {
    public final TournamentWinnersSource winnersSource;
    public final AuthSession authSession;
    public final TournamentRepository repository;
    public final BalanceMediator balanceMediator;
    public final CountryRepository countryRepository;

    public NamedViewModel(TournamentWinnersSource winnersSource, AuthSession authSession, TournamentRepository repository, BalanceMediator balanceMediator, CountryRepository countryRepository) {
        // Only the winners source and the session reach the base constructor; the repository, the
        // balances and the countries are held on this subclass alone, so anything the base does
        // cannot depend on them.
        super(winnersSource, authSession);
        this.winnersSource = winnersSource;
        this.authSession = authSession;
        this.repository = repository;
        this.balanceMediator = balanceMediator;
        this.countryRepository = countryRepository;
    }
}
