package app.livedata

import androidx.lifecycle.MutableLiveData

/** A MutableLiveData that holds a state from the start: [initial] is its first value. */
open class MutableState2<T>(initial: T) : MutableLiveData<T>(initial)
