package amountcalc

/** The amounts of the calculator under this package's name: amountcalculator.AmountCalculatorRepository. */
typealias AmountCalculatorRepository = amountcalculator.AmountCalculatorRepository
