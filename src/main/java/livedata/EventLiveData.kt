package livedata

import androidx.lifecycle.MutableLiveData

/** A [MutableLiveData] of one-off events (navigations, view changes) that a screen handles as they come. */
open class EventLiveData<T> : MutableLiveData<T>()
