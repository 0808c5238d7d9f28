/*
 * Handles a Unit event by fetching the core navigator and then always throwing
 * IllegalArgumentException with the message "Required value was null."; it never returns normally.
 */
package confirmation.marginforex.ui

import com.quavenor.core.CoreServices
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment
import kotlin.jvm.functions.Function1

class SourceValidationHandler(
    private val fragment: MarginForexConfirmationFragment
) : Function1<Unit, Unit> {
    override fun invoke(event: Unit) {
        CoreServices.navigator()
        throw IllegalArgumentException("Required value was null.")
    }
}
