package bonushint

/** Takes the first value of a popup's result and hands it on, as [aldafen.ObserverWrapper]. */
typealias ObserverWrapper<T> = aldafen.ObserverWrapper<T>
