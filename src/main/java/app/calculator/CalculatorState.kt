package app.calculator

/** The amount calculator's state under the name these callers import. */
typealias CalculatorState = amountcalculator.CalculatorState
