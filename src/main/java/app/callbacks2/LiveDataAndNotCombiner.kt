/*
 * Sets a mediator's value from two boolean sources whenever invoked; the passed argument is
 * unused. Kind 0 outputs optionsEnabled AND NOT depositPossible, and a null in either source gives
 * false. For example, true and false give true, while true and true give false.
 */
package app.callbacks2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import state.MutableState2

class LiveDataAndNotCombiner(@JvmField val output: MediatorLiveData<Any>, @JvmField val primary: MediatorLiveData<Any>, @JvmField val secondary: LiveData<Any>, @JvmField val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val value = primary.value
                val depositPossible = (secondary as MutableLiveData<*>).value as Boolean?
                val optionsEnabled = value as Boolean?
                output.value = optionsEnabled != null && depositPossible != null && optionsEnabled && !depositPossible
            }
            else -> {
                // For every kind but 0, the sources must be a MediatorLiveData and a
                // MutableState2, and the output is their OR with null as false.
                val value = primary.value
                val stateValue = (secondary as MutableState2<*>).value
                val optionsEnabled = value as Boolean?
                val depositPossible = stateValue as Boolean?
                output.value = (optionsEnabled ?: false) || (depositPossible ?: false)
            }
        }
    }
}
