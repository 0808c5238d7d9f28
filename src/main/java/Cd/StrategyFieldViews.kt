package Cd

/** The shrunk name that the vertical confirmation's TP/SL views use for [app.callbacks3.StrategyFieldViews]. */
typealias StrategyFieldViews = app.callbacks3.StrategyFieldViews
