/*
 * Animates a departing view with the exit provider's hide animation and keeps it drawn in the
 * scene root's overlay while the animation runs. The animator is built from the start values
 * alone. The enter provider's force flag can make the transition run even when the parent check
 * would skip it.
 */
package app.transition

import android.animation.Animator
import android.view.ViewGroup
import androidx.transition.TransitionValues
import app.lambda.AnimatorUtils
import com.quavenor.core.ui.animation.transitions.FragmentTransitionProvider

class HideProviderTransition(
    private val enterProvider: FragmentTransitionProvider,
    name: String,
    private val exitProvider: FragmentTransitionProvider
) : NamedTransition(name) {

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // No start values, no start view or a null hide animator all give null, and then nothing
        // animates.
        return startValues
            ?.view
            ?.let { view ->
                exitProvider.animations.hide(view)?.apply {
                    // Keep the view drawn in the overlay until the animation ends
                    sceneRoot.overlay.add(view)
                    // Removing the view at the end stops it from staying drawn over the scene.
                    AnimatorUtils.addEndAction(this) { sceneRoot.overlay.remove(view) }
                }
            }
    }

    override fun isTransitionRequired(startValues: TransitionValues?, endValues: TransitionValues?): Boolean {
        return when {
            enterProvider.isForceTransition -> true
            else -> super.isTransitionRequired(startValues, endValues)
        }
    }
}
