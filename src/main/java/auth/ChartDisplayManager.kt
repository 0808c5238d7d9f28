package auth

/** How the chart is shown (the user's display options). */
object ChartDisplayManager
