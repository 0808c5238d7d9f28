package app.options

/** The options data of the portfolio, under the name these callbacks import: [options.OptionsData]. */
typealias OptionsData = options.OptionsData
