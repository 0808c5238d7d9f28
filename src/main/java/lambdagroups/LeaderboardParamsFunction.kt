package lambdagroups

/**
 * The name the leaderboard source uses for [app.callbacks4.ReactiveDispatchFunction]: its branch 11
 * (target the LeaderboardParams) tells whether a top-positions change is for those params.
 */
typealias LeaderboardParamsFunction = app.callbacks4.ReactiveDispatchFunction
