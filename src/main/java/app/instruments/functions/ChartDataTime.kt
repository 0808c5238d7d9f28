package app.instruments.functions

import auth.ChartData

/** The server's time now, in ms. */
fun ChartData.currentTime(): Long = getStartTime()

/** The same as [currentTime]. */
fun ChartData.serverTime(): Long = getStartTime()
