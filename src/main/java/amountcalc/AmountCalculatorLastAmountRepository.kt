package amountcalc

/** The last amounts of the calculator under this package's name: amountcalculator.AmountCalculatorLastAmountRepository. */
typealias AmountCalculatorLastAmountRepository = amountcalculator.AmountCalculatorLastAmountRepository
