package com.quavenor.core.gl

/** A callback of the chart screen that [ProChartCallback.handle] runs with what the chart sends. */
interface ProChartHandler : (Any?) -> Any?
