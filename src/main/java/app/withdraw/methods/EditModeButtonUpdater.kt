/*
 * Recomputes the edit button state when an edit-mode flag arrives, reading the current methods
 * state from stateSource and writing the result to the mediator output.
 */
package app.withdraw.methods

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.lambda.orFalse
import app.methodchecks.isUnlinkable
import app.withdrawstate.WithdrawMethodsState

internal class EditModeButtonUpdater(
    val output: MediatorLiveData<EditButtonState>,
    val stateSource: MutableLiveData<*>,
) : (Any?) -> Any {

    override fun invoke(v: Any?): Any {
        val state = stateSource.value as WithdrawMethodsState?
        val isEditMode = v as Boolean

        val hasUpdatingMethods = state?.warnings?.isNotEmpty().orFalse()
        val isMethodsRequire = state?.methods?.any { it.isUnlinkable() }.orFalse()

        // The button is visible only when at least one method is unlinkable and there are no
        // warnings. A null state counts as neither, so the button is hidden.
        val newValue = EditButtonState(
            text = if (isEditMode) 2132083586 else 2132083613,
            isEditMode = isEditMode,
            isVisible = isMethodsRequire && !hasUpdatingMethods
        )

        output.value = newValue

        return Unit
    }
}
