package performui

import android.view.View
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/**
 * Laid out with the dark perform screen's method fields: the payment divider shows (when the
 * screen uses it, [showDivider]) only while the fields take room.
 */
class FieldsLayoutListener(
    private val fragment: DepositPerformDarkFragment,
    private val showDivider: Boolean,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val fieldsShown = v.visibility == View.VISIBLE && bottom - top > 0
        fragment.binding.paymentDivider.visibility = if (showDivider && fieldsShown) View.VISIBLE else View.GONE
    }
}
