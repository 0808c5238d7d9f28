/*
 * A single provider class that builds either a tournament AmountCalculatorUseCase or an
 * AmountCalculatorModel, depending on which constructor created it. The constructor fixes kind,
 * and get() switches on it to decide how the two stored providers are read.
 */
package tournaments;

import calculator.AmountCalculatorModel;

import amountcalculator.AmountCalculatorRepository;

import com.quavenor.core.data.prefs.AmountCalculatorPrefs;

import phoneconfirmation.Provider;

import tournamentdomain.AmountCalculator;
import tournamentdomain.AmountCalculatorSource;

import tournament.flow.TournamentWinnersSource;

public final class AmountCalculatorFactory implements Provider {
    // 0 builds the tournament amount use case, any other value the calculator model
    public final int kind;
    /**
     * Its role depends on kind: it is the calculator source when kind is 0 and the
     * AmountCalculatorRepository provider otherwise.
     */
    public final Provider secondProvider;
    /**
     * Supplies the TournamentWinnersSource when kind is 0 and the AmountCalculatorPrefs otherwise.
     */
    public final Provider firstProvider;

    public AmountCalculatorFactory(Provider provider, Provider provider2) {
        this.kind = 1;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // This cast holds only because kind 0 is set solely by the constructor that stores
                // an AmountCalculatorSource in secondProvider.
                AmountCalculator amountCalculator = (AmountCalculator) ((AmountCalculatorSource) this.secondProvider).get();
                TournamentWinnersSource tournamentWinnersSource = (TournamentWinnersSource) this.firstProvider.get();
                return new AmountCalculatorUseCase(amountCalculator, tournamentWinnersSource);
            default:
                AmountCalculatorPrefs amountCalculatorPrefs = (AmountCalculatorPrefs) this.firstProvider.get();
                AmountCalculatorRepository amountCalculatorRepository = (AmountCalculatorRepository) this.secondProvider.get();
                return new AmountCalculatorModel(amountCalculatorPrefs, amountCalculatorRepository);
        }
    }

    public AmountCalculatorFactory(AmountCalculatorSource amountCalculatorSource, Provider provider) {
        this.kind = 0;
        this.secondProvider = amountCalculatorSource;
        this.firstProvider = provider;
    }
}
