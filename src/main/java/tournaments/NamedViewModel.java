package tournaments;

import androidx.lifecycle.ViewModel;

import app.account.CountryRepository;

import auth.AuthSession;

import balance.BalanceMediator;

import tournament.flow.TournamentWinnersSource;

import tournamentdomain.TournamentRepository;

/** The tournament details widget's model: what the widget reads, kept for its lifetime. */
public final class NamedViewModel extends ViewModel {
    public final TournamentWinnersSource winnersSource;
    public final AuthSession authSession;
    public final TournamentRepository repository;
    public final BalanceMediator balanceMediator;
    public final CountryRepository countryRepository;

    public NamedViewModel(TournamentWinnersSource winnersSource, AuthSession authSession, TournamentRepository repository, BalanceMediator balanceMediator, CountryRepository countryRepository) {
        this.winnersSource = winnersSource;
        this.authSession = authSession;
        this.repository = repository;
        this.balanceMediator = balanceMediator;
        this.countryRepository = countryRepository;
    }
}
