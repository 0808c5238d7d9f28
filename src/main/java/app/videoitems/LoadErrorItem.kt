package app.videoitems

/** The one row the video catalog shows when its categories failed to load: the catalog's placeholder row. */
typealias LoadErrorItem = app.vellarex.PlaceholderItem
