/*
 * Stores a non-null toggle value on the fragment and asks the fragment to update its state; a null
 * value changes nothing.
 */
package confirmation.marginforex.ui

import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment
import kotlin.jvm.functions.Function1

class ToggleStateSetter(
    private val fragment: MarginForexConfirmationFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(visible: Boolean?) {
        visible?.let { isVisible ->
            fragment.isToggled = isVisible
            fragment.updateState()
            Unit
        }
    }
}
