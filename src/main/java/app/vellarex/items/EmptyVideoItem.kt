package app.vellarex.items

/** The row shown when the video catalog could not be loaded or is empty: [app.vellarex.PlaceholderItem]. */
typealias EmptyVideoItem = app.vellarex.PlaceholderItem
