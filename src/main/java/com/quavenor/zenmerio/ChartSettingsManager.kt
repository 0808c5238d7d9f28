package com.quavenor.zenmerio

/** The chart's settings that the user switches and the chart's config sets: whether live deals show. */
object ChartSettingsManager {
    /** Whether the chart shows the live deals of other traders. */
    @Volatile
    var isPelneRaEnabled: Boolean = false
}
