package livedata

/** A live value that holds a state from the start (the trading screens' name for it). */
typealias MutableState2<T> = app.livedata.MutableState2<T>
