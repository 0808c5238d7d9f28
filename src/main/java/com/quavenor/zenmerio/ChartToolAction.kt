package com.quavenor.zenmerio

/** An action on the chart's tools, which the event consumers run through invoke. */
interface ChartToolAction : (Any?) -> Any?
