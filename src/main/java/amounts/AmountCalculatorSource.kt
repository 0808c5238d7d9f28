package amounts

import auth.ChartData
import providers.InstanceProvider

/** Hands out the chart data that amounts are calculated on. */
class AmountCalculatorSource(
    val chartData: InstanceProvider<ChartData>,
    val kind: Int,
) : InstanceProvider<ChartData> {
    override fun get(): ChartData = chartData.get()
}
