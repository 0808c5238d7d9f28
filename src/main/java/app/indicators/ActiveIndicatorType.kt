package app.indicators

/** The kind of a chart indicator that is active: one the user has put on the chart, as opposed to one only offered. */
interface ActiveIndicatorType
