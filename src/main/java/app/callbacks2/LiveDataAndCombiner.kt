/*
 * Recomputes a MediatorLiveData from two boolean sources on each call and ignores the argument, so
 * it fits as the observer a mediator adds for each source. Kind 0 reads two LiveData values and
 * outputs true only when both are non-null and true.
 */
package app.callbacks2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import state.MutableState2

class LiveDataAndCombiner(@JvmField val output: MediatorLiveData<Any>, @JvmField val primary: MutableLiveData<Any>, @JvmField val secondary: LiveData<Any>, @JvmField val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val value = primary.value
                val secondaryValue = (secondary as MutableLiveData<*>).value as Boolean?
                val primaryValue = value as Boolean?
                output.value = primaryValue != null && secondaryValue != null && primaryValue && secondaryValue
            }
            else -> {
                // Any other kind expects a MediatorLiveData and a MutableState2 and outputs their
                // OR, with null counted as false: null and true give true.
                val value = (primary as MediatorLiveData<*>).value
                val stateValue = (secondary as MutableState2<*>).value
                val primaryValue = value as Boolean?
                val secondaryValue = stateValue as Boolean?
                output.value = (primaryValue ?: false) || (secondaryValue ?: false)
            }
        }
    }
}
