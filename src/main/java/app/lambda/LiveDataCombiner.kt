/*
 * Recomputes the mediator's value each time a source emits; kind selects how the new value is
 * formed.
 */
package app.lambda

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.deposit.BinaryCombiner

class LiveDataCombiner(val mediator: MediatorLiveData<Any?>, val other: Any?, val second: LiveData<*>, val kind: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val value = second.value
                // The emitted value is the first combiner argument and second's current value is
                // the second.
                mediator.value = (other as BinaryCombiner).invoke(p1, value)
            }
            else -> {
                val value = (other as MediatorLiveData<*>).value
                // The result is true only when the flag is not true and the other value is not
                // false; for example, null and null give true.
                val flag = (second as MutableLiveData<*>).value as Boolean?
                val current = value as Boolean?
                mediator.value = flag != true && current != false
            }
        }
    }
}
