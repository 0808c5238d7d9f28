/*
 * Receives a methods state, applies withEditMode with the flag currently held in stateSource, and
 * publishes the result. A null state sets the output to null without unwrapping the flag.
 */
package app.withdraw.methods

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.withdrawstate.WithdrawMethodsState

internal class ReviewStateMerger(
    val output: MediatorLiveData<WithdrawMethodsState?>,
    val stateSource: MutableLiveData<*>,
) : (Any?) -> Any {

    override fun invoke(v: Any?): Any {
        val isEditMode = stateSource.value as Boolean?
        val state = v as WithdrawMethodsState?

        val newValue = state?.withEditMode(isEditMode!!)

        output.value = newValue

        return Unit
    }
}
