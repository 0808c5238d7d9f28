package app.di

import auth.ChartData
import auth.ServerClock
import providers.InstanceProvider

/** Hands out the chart data of the server's clock, [ServerClock]. */
class NamedViewModel : InstanceProvider<ChartData> {
    override fun get(): ChartData = ServerClock
}
