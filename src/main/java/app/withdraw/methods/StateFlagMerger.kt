/*
 * Receives an edit-mode flag and applies it through withEditMode to the state held in
 * outputStateSource. If no state is held, the output becomes null and the flag is never unwrapped.
 */
package app.withdraw.methods

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.withdrawstate.WithdrawMethodsState

internal class StateFlagMerger(
    val output: MediatorLiveData<WithdrawMethodsState?>,
    val outputStateSource: MutableLiveData<WithdrawMethodsState>,
) : (Any?) -> Any {

    override fun invoke(v: Any?): Any {
        val state = outputStateSource.value as WithdrawMethodsState?
        val flag = v as Boolean?

        val newValue = state?.withEditMode(flag!!)

        output.value = newValue

        return Unit
    }
}
