package livedata

import androidx.lifecycle.MutableLiveData

/**
 * A [MutableLiveData] for one-off events (clicks, errors, navigation) that screens observe and
 * view models set.
 */
open class MutableLiveData2<T> : MutableLiveData<T>()
