package app.di

import auth.ChartData
import auth.ServerClock
import providers.InstanceProvider

/** Hands out the chart data of the server's clock, [ServerClock], as the app's [ServerClockProvider] gives it. */
class NamedViewModel : InstanceProvider<ChartData> {
    override fun get(): ChartData = ServerClockProvider().get() as ChartData
}
