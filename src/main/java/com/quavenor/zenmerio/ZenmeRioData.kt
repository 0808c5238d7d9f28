package com.quavenor.zenmerio

/** The data of the chart-scripts screens as one value, passed between their callbacks. */
interface ZenmeRioData
