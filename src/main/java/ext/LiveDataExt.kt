package ext

import androidx.lifecycle.MutableLiveData

/** A live data that holds this value from the start. */
fun <T> T.toMutableLiveData(): MutableLiveData<T> = MutableLiveData(this)
