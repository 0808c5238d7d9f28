package swapconfig

/** The swap settings under this package's name: [app.swap.SwapSettings]. */
typealias SwapSettings = app.swap.SwapSettings
