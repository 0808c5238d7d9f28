/*
 * Shows or hides the input container and detail view as a detail field gains or loses focus.
 */
package app.callbacks5

import android.view.View
import android.view.ViewGroup
import com.quavenor.portfolio.details.DetailTextField
import com.quavenor.portfolio.details.PortfolioDetailsFragment

class DetailFieldVisibilityListener(
    val container: ViewGroup,
    val detailView: View,
    val fragment: PortfolioDetailsFragment,
) : DetailFieldFocusListener {

    override fun onFocusChanged(view: View, hasFocus: Boolean, field: DetailTextField) {
        container.visibility = if (hasFocus) View.VISIBLE else View.GONE
        if (!hasFocus) {
            detailView.visibility = View.GONE
            // Losing focus hides both views before the fragment's field focus is cleared.
            PortfolioDetailsFragment.clearFieldFocus(fragment)
        } else {
            when (field) {
                // Only the quantity field shows the detail view; other fields switch the fragment
                // to the default input mode.
                DetailTextField.QUANTITY -> detailView.visibility = View.VISIBLE
                else -> fragment.applyInputMode(PortfolioDetailsFragment.defaultInputMode())
            }
            fragment.focusField(view)
        }
    }
}
