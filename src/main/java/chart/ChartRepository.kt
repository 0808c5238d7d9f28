package chart

/** The chart's data and settings. */
interface ChartRepository
