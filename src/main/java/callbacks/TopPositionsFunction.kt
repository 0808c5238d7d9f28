package callbacks

/**
 * The name the leaderboard source uses for [app.callbacks5.CommonRxFunctions]: its type code 11
 * takes the positions out of a top-positions change.
 */
typealias TopPositionsFunction = app.callbacks5.CommonRxFunctions
