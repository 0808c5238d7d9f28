/*
 * Updates a mediator from two boolean sources whenever called, ignoring the argument, so it can be
 * registered for both sources. With kind 0 it writes true only when both LiveData values are
 * non-null and true; a null and true pair writes false.
 */
package app.callbacks2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import state.MutableState2

class LiveDataOrCombiner(@JvmField val output: MediatorLiveData<Any?>, @JvmField val primary: MutableLiveData<Any?>, @JvmField val secondary: LiveData<Any?>, @JvmField val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val value = primary.value
                val secondaryValue = (secondary as MutableLiveData<*>).value as Boolean?
                val primaryValue = value as Boolean?
                output.value = primaryValue != null && secondaryValue != null && primaryValue && secondaryValue
            }
            else -> {
                // The default kind needs primary to be a MediatorLiveData and secondary a
                // MutableState2, and writes their OR, with null treated as false.
                val value = (primary as MediatorLiveData<*>).value
                val stateValue = (secondary as MutableState2<*>).value
                val primaryValue = value as Boolean?
                val secondaryValue = stateValue as Boolean?
                output.value = (primaryValue ?: false) || (secondaryValue ?: false)
            }
        }
    }
}
