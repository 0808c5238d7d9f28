package livedata

import androidx.lifecycle.MutableLiveData

/** A [MutableLiveData] that holds a screen's state, starting from [initial] when given. */
open class StateLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(initial: T) : super(initial)
}
