package videos

/** A tag chip above the video list: app.vellarex.VideoTagItem. */
typealias TagItem = app.vellarex.VideoTagItem
