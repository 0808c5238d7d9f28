/*
 * Restarts animation on the fragment's root layout. Any running transitions are ended first, so
 * the new transition that ViewHelper begins does not overlap an unfinished one.
 */
package confirmation.marginforex.ui

import app.lambda.ViewHelper
import androidx.transition.TransitionManager
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment
import kotlin.jvm.functions.Function0

class LayoutRefreshAction(
    private val fragment: MarginForexConfirmationFragment
) : Function0<Unit> {
    override fun invoke() {
        TransitionManager.endTransitions(fragment.binding.layout)
        ViewHelper.beginTransition(fragment.binding.layout)
    }
}
