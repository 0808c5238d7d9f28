package app.publishers

/** The app's name for a reactive-streams [org.reactivestreams.Publisher], any source a stream can subscribe to. */
typealias StreamSource<T> = org.reactivestreams.Publisher<T>
