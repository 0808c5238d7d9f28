package livedata

import androidx.lifecycle.MutableLiveData

/** A [MutableLiveData] that holds [initial] from the start, so observers get a value at once. */
open class InitialValueLiveData<T>(initial: T) : MutableLiveData<T>(initial)
