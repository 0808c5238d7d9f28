package amount

/** The amount calculator's amounts under this package's name: amountcalculator.AmountCalculatorRepository. */
typealias AmountCalculatorRepository = amountcalculator.AmountCalculatorRepository
