package app.videos

/** A row of one video: the same as [app.vellarex.VideoItem]. */
typealias VideoItem = app.vellarex.VideoItem
