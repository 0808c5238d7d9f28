/*
 * Handles a Unit event by fetching the core navigator and then asking the fragment's host activity
 * to go back.
 */
package confirmation.marginforex.ui

import com.quavenor.core.CoreServices
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment
import kotlin.jvm.functions.Function1

class BackNavigationHandler(
    private val fragment: MarginForexConfirmationFragment
) : Function1<Unit, Unit> {
    override fun invoke(event: Unit) {
        CoreServices.navigator()
        // The ?. turns this into a no-op when the fragment has no activity, for example after it
        // is detached.
        this.fragment.activity?.onBackPressed()
    }
}
