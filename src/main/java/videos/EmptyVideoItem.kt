package videos

/** The placeholder row of an empty video list: app.vellarex.PlaceholderItem. */
typealias EmptyVideoItem = app.vellarex.PlaceholderItem
