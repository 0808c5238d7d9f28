/*
 * Builds a NamedViewModel on each get() call from five providers, mixing plain providers with two
 * component-specific ones. The casts, not the field names, define what each field must yield.
 */
package tournaments;

import app.account.CountryRepository;

import balance.BalanceMediator;

import phoneconfirmation.Provider;

import auth.AuthSession;

import tournamentdomain.TournamentRepository;

import tournament.flow.TournamentWinnersSource;

import tournamentsdi.TournamentsComponent;

public final class TournamentDetailsWidgetFactory implements Provider {
    public final Provider sessionProvider;
    public final TournamentsComponent.TournamentAnalyticsProvider resourceProvider;
    public final Provider profileProvider;
    public final Provider countryProvider;
    public final TournamentsComponent.TournamentConfigProvider countryRepositoryProvider;

    public TournamentDetailsWidgetFactory(Provider provider, TournamentsComponent.TournamentAnalyticsProvider tournamentAnalyticsProvider, Provider provider2, Provider provider3, TournamentsComponent.TournamentConfigProvider tournamentConfigProvider) {
        this.sessionProvider = provider;
        this.resourceProvider = tournamentAnalyticsProvider;
        this.profileProvider = provider2;
        this.countryProvider = provider3;
        this.countryRepositoryProvider = tournamentConfigProvider;
    }

    @Override
    public final Object get() {
        // sessionProvider yields the TournamentWinnersSource and resourceProvider, typed for
        // analytics, the AuthSession. profileProvider yields the TournamentRepository,
        // countryProvider the BalanceMediator, and countryRepositoryProvider, typed for config,
        // the CountryRepository.
        TournamentWinnersSource tournamentWinnersSource = (TournamentWinnersSource) this.sessionProvider.get();
        AuthSession authSession = (AuthSession) this.resourceProvider.get();
        TournamentRepository tournamentRepository = (TournamentRepository) this.profileProvider.get();
        BalanceMediator balanceMediator = (BalanceMediator) this.countryProvider.get();
        CountryRepository countryRepository = (CountryRepository) this.countryRepositoryProvider.get();
        // Arguments are passed in the order they were read, which must match NamedViewModel's
        // constructor. A new view model is returned on each call.
        return new NamedViewModel(tournamentWinnersSource, authSession, tournamentRepository, balanceMediator, countryRepository);
    }
}
