package com.quavenor.zenmerio.indicators

/** The chart indicators the user added, as [com.quavenor.zenmerio.ChartIndicatorManager] keeps them. */
typealias ChartIndicatorManager = com.quavenor.zenmerio.ChartIndicatorManager
