package app.swap

/** The swap settings used when neither the marginal nor the write-off ones apply. */
object DefaultSwapSettings : SwapSettings
