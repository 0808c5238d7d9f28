package com.quavenor.zenmerio

/** An event of the chart's indicators, carrying the [indicator] it is about. */
class KeyboardUtils(val indicator: Any?)
