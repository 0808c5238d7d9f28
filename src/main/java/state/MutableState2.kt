package state

/** The same state holder under the name its users give it. */
typealias MutableState2<T> = app.livedata.MutableState2<T>
