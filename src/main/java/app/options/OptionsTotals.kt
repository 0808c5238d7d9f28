package app.options

/** The totals of the portfolio's options, worked out together with their [OptionsData]. */
interface OptionsTotals
