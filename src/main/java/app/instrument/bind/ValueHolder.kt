package app.instrument.bind

import androidx.lifecycle.MutableLiveData

/** Holds the latest value of type [T] and tells its observers of each new one. */
open class ValueHolder<T> : MutableLiveData<T>()
