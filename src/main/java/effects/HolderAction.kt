package effects

import android.view.View
import cashback.ui.IndicatorHolder

/**
 * A step of the cashback indicator's animations, chosen by [kind], run on [holder]'s views. Kind 2
 * hides the shrunk background and restores its size, so a later show starts from full size.
 */
class HolderAction(val holder: IndicatorHolder, val kind: Int) : () -> Unit {
    override fun invoke() {
        val background = holder.binding.background
        background.visibility = View.GONE
        background.scaleX = 1f
        background.scaleY = 1f
    }
}
