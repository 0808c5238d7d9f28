package com.quavenor.core.gl

/** Receives what the chart window asks of the screen showing it. */
open class ProChartCallback
