package videos

/** A video row of the video list: app.vellarex.VideoItem. */
typealias VideoItem = app.vellarex.VideoItem
