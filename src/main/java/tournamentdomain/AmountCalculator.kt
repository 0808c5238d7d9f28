package tournamentdomain

/**
 * The amount calculator of a tournament's deals, as the tournament use cases receive it from
 * [AmountCalculatorSource]; none of its members is read where it is passed.
 */
interface AmountCalculator
