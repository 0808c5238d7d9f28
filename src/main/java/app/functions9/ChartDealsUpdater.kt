package app.functions9

/**
 * [DispatchFunction] under the name the details screen's chart updates use: with variant 0, the
 * details shown and the chart window, it attaches to the chart the deal of the position shown and
 * detaches the others.
 */
typealias ChartDealsUpdater = DispatchFunction
