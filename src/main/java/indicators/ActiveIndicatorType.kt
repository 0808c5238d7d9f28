package indicators

/** Marks the kinds of chart indicator that are drawn live on the chart (not the user's script files). */
interface ActiveIndicatorType
