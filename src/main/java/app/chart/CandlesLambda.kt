package app.chart

/**
 * [app.callbacks.ActionHandler] under the name the chart's candle requests use: with type 4 and a
 * [com.quavenor.core.gl.ChartWindow] as its target, it hands each candle that arrives to the window.
 */
typealias CandlesLambda = app.callbacks.ActionHandler
