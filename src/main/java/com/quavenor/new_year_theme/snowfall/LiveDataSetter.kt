package com.quavenor.new_year_theme.snowfall

import androidx.lifecycle.MutableLiveData
import com.quavenor.instrument.nonexpirable.NonExpirableViewModel

/**
 * Posts each value it is given to [liveData]. Kind 1: [owner] is the non-expirable deal panel's
 * model, which also keeps the value as its last state.
 */
class LiveDataSetter(@JvmField val kind: Int, private val owner: Any?, private val liveData: MutableLiveData<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        if (kind == 1) {
            (owner as NonExpirableViewModel).lastState.set(p1 as NonExpirableViewModel.State)
        }
        (liveData as MutableLiveData<Any?>).postValue(p1)
    }
}
