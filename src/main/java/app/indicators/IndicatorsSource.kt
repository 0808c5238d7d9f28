package app.indicators

/** Which indicators a list of the chart tools screen shows: [SEARCH], those that match the search typed. */
enum class IndicatorsSource {
    SEARCH
}
