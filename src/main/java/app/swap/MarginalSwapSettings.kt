package app.swap

/** The swap settings of a marginal deal. */
object MarginalSwapSettings : SwapSettings
