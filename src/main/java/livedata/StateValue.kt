package livedata

import androidx.lifecycle.MutableLiveData

/** A piece of a screen's state that its observers follow; [initial] until it is first set. */
open class StateValue<T>(initial: T? = null) : MutableLiveData<T>() {
    init {
        if (initial != null) value = initial
    }
}
