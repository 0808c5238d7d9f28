package app.dispatch

/** Maps a value of a stream to another; the adapters call it through invoke. */
interface Mapper : (Any?) -> Any
