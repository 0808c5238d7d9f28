package performui

import android.view.View
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/**
 * Laid out with the dark perform screen's method fields: the FAQ block ([faqContainer]) shows only
 * while the fields show something (they are visible and take room).
 */
class FaqLayoutListener(
    private val fragment: DepositPerformDarkFragment,
    private val faqContainer: View,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val fieldsShown = v.visibility == View.VISIBLE && bottom - top > 0
        faqContainer.visibility = if (fieldsShown) View.VISIBLE else View.GONE
    }
}
