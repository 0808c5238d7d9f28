package app.functions9

/** The chart-binding action of [PositionTpslSource.bindChart]: the same class as [ProfitMaskRunnable]. */
typealias ChartBindAction = ProfitMaskRunnable
