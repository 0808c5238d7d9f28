/*
 * Shakes the benefits dialog's container sideways on a tap, with an amplitude derived from the
 * dialog's context.
 */
package ui.actions

import android.view.View
import com.quavenor.core.util.AnimationUtils2
import com.quavenor.ixvelin.dialog.IxveLinBenefitsDialog

class BenefitsClickListener(
    private val dialog: IxveLinBenefitsDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnimationUtils2.shakeHorizontally(
            AnimationUtils2.getShakeAmplitude(dialog.requireContext()),
            dialog.binding.proBenefitsContainer
        )
    }
}
