package com.quavenor.core.gl

/** A callback of the chart, run with each message of the chart it is handed ([ProChartCallback.invokeCallback]). */
interface ChartCallbackFunction : (Any?) -> Unit
