package app.callbacks5

import android.view.View

import com.quavenor.portfolio.details.PortfolioDetailsFragment

import ext.BaseClickListener

// Moves focus back to the details root on click
class FocusClickListener(val fragment: PortfolioDetailsFragment) : BaseClickListener(0) {
    override fun onViewClick(v: View) {
        // The keyboard is hidden first, then focus moves to the root so no input field keeps it.
        PortfolioDetailsFragment.hideKeyboard(fragment)
        fragment.binder.root.requestFocus()
    }
}
