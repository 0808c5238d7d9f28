package app.swap

/** The swap settings when overnight fees are written off (the "overnights-write-off" feature). */
object WriteOffSwapSettings : SwapSettings
