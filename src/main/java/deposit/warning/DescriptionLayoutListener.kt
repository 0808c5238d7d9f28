package deposit.warning

import android.view.View
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import deposit.binding.DepositDescriptionBinding

/**
 * Keeps the deposit method's [description] just under the payment fields whenever they are laid
 * out again, while [fragment]'s view is up.
 */
class DescriptionLayoutListener(
    private val fragment: DepositPerformDarkFragment,
    private val description: DepositDescriptionBinding,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (fragment.view == null) return
        val root = description.root
        root.translationY = (bottom - root.top).coerceAtLeast(0).toFloat()
    }
}
