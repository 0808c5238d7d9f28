package app.viewstate

/** Maps a value to the screen state it gives. */
interface StateMapper : (Any?) -> Any?
