package app.callbacks4

/**
 * The options' amount calculator handed to [InstrumentManagers] third. The first commit names it
 * only as that provider's type argument, so it carries no members.
 */
interface AmountCalculatorUseCase
