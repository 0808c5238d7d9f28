package tournamentdomain

import phoneconfirmation.Provider

/** Hands out the tournament's [AmountCalculator] on each [get]. */
interface AmountCalculatorSource : Provider<AmountCalculator>
