/*
 * Applies a side's loaded flag to its layout or forwards a progress flag to a trial dialog,
 * depending on id. A loaded side shows the uploaded marker and hides the button and hint, with the
 * change animated. A not-loaded side shows the button and hint again. Null values are ignored in
 * both branches.
 */
package app.cardverification

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.cardverification.databinding.CardSideBinding
import com.quavenor.welcome.register.trial.TrialRegistrationDialog

/**
 * Switches card side verification states visibility
 */
class VerificationVisibilityHandler(val target: Any?, val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> if (value != null) {
                val loaded = value as Boolean
                val binding = target as CardSideBinding
                // The delayed transition animates every visibility change made below in this pass.
                TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                binding.verifySideButton.visibility = if (loaded) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.verifySideUploaded.visibility = if (loaded) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift.
                binding.verifySideHint.visibility = if (loaded) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }

                // Clearing both listeners stops the hint container from posting card images once
                // the side is uploaded.
                if (loaded) {
                    binding.verifySideHintContainer.run {
                        setOnTouchListener(null)
                        setOnClickListener(null)
                    }
                }
            }
            else -> if (value != null) {
                (target as TrialRegistrationDialog).showProgress(value as Boolean)
            }
        }
    }
}
