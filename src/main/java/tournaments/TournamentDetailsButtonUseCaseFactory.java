/*
 * Builds a new TournamentDetailsButtonUseCaseImpl on each get() call from eight injected
 * providers. It reads each provider once and passes the results positionally to the use case
 * constructor. The casts in get() define what every field must yield, whatever its name suggests.
 */
package tournaments;

import balance.BalanceMediator;

import com.quavenor.tournaments.impl.common.data.analytics.TournamentAnalytics;
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl;

import phoneconfirmation.Provider;

import auth.AuthSession;

import tournamentdomain.TournamentBalance;
import tournamentdomain.TournamentRegistrar;
import tournamentdomain.TournamentRepository;

import tournament.flow.TournamentWinnersSource;

import tournamentsdi.TournamentsComponent;

import tournamentsnavigation.TournamentsRouter;

public final class TournamentDetailsButtonUseCaseFactory implements Provider {
    public final Provider clockProvider;
    public final Provider sessionProvider;
    public final Provider profileProvider;
    public final Provider balanceProvider;
    public final Provider tournamentProvider;
    public final Provider participantProvider;
    public final Provider factoryProvider;
    public final TournamentsComponent.TournamentAnalyticsProvider currencyProvider;

    /**
     * The seven plain providers arrive in the same order as the fields they fill, and the
     * analytics-typed provider comes last.
     */
    public TournamentDetailsButtonUseCaseFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, TournamentsComponent.TournamentAnalyticsProvider tournamentAnalyticsProvider) {
        this.clockProvider = provider;
        this.sessionProvider = provider2;
        this.profileProvider = provider3;
        this.balanceProvider = provider4;
        this.tournamentProvider = provider5;
        this.participantProvider = provider6;
        this.factoryProvider = provider7;
        this.currencyProvider = tournamentAnalyticsProvider;
    }

    @Override
    public final Object get() {
        // The mapping used here: clockProvider gives the BalanceMediator, sessionProvider the
        // TournamentWinnersSource, profileProvider the TournamentRepository, balanceProvider the
        // TournamentBalance, tournamentProvider the TournamentRegistrar, participantProvider the
        // TournamentsRouter and factoryProvider the TournamentAnalytics.
        BalanceMediator balanceMediator = (BalanceMediator) this.clockProvider.get();
        TournamentWinnersSource tournamentWinnersSource = (TournamentWinnersSource) this.sessionProvider.get();
        TournamentRepository tournamentRepository = (TournamentRepository) this.profileProvider.get();
        TournamentBalance tournamentBalance = (TournamentBalance) this.balanceProvider.get();
        TournamentRegistrar tournamentRegistrar = (TournamentRegistrar) this.tournamentProvider.get();
        TournamentsRouter tournamentsRouter = (TournamentsRouter) this.participantProvider.get();
        TournamentAnalytics tournamentAnalytics = (TournamentAnalytics) this.factoryProvider.get();
        // The analytics-typed provider is read for the AuthSession; binding it to anything else
        // makes this cast throw ClassCastException.
        AuthSession authSession = (AuthSession) this.currencyProvider.get();
        // Every call returns a separate instance, and nothing here caches it.
        return new TournamentDetailsButtonUseCaseImpl(balanceMediator, tournamentWinnersSource, tournamentRepository, tournamentBalance, tournamentRegistrar, tournamentsRouter, tournamentAnalytics, authSession);
    }
}
