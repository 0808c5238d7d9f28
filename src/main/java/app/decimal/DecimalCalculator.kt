package app.decimal

/** The pips calculator under the name these callers import: [app.pricing.calc.PipsCalculator]. */
typealias DecimalCalculator = app.pricing.calc.PipsCalculator
