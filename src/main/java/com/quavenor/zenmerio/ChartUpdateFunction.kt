package com.quavenor.zenmerio

/** A function that updates the chart with the value it is given; the dispatching adapters call it through invoke. */
interface ChartUpdateFunction : (Any?) -> Any?
