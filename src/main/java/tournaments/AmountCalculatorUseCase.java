package tournaments;

import tournament.flow.TournamentWinnersSource;
import tournamentdomain.AmountCalculator;

/**
 * The amounts of a tournament's deals: the tournament's amount calculator and the source of its
 * winners. None of its members is read where it is built.
 */
public final class AmountCalculatorUseCase {
    public final AmountCalculator amountCalculator;
    public final TournamentWinnersSource winnersSource;

    public AmountCalculatorUseCase(AmountCalculator amountCalculator, TournamentWinnersSource winnersSource) {
        this.amountCalculator = amountCalculator;
        this.winnersSource = winnersSource;
    }
}
