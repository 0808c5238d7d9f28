package app.videos

/** The row shown when there are no video categories: the same as [app.vellarex.PlaceholderItem]. */
typealias EmptyVideoItem2 = app.vellarex.PlaceholderItem
