/*
 * Debounced click listener that acts by kind: kind 0 passes the view to a function target, kind 1
 * selects OPTIONS in the portfolio tabs view model, and any other kind flips the config switcher's
 * checked state.
 */
package app.zenmerio.ui

import android.view.View
import app.config.ConfigFragmentBinding
import app.functions3.DispatchFunction1
import app.lambda.DebouncedClickListener
import com.quavenor.portfolio.hor.Selection
import com.quavenor.portfolio.hor.tabs.PortfolioTabsDelegate

class SwitchClickListener(val target: Any, val kind: Int): DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        when(kind) {
            0 -> (target as DispatchFunction1).invoke(v)
            1 -> (target as PortfolioTabsDelegate).viewModel.select(Selection.OPTIONS)
            else -> (target as ConfigFragmentBinding).run { switcher.isChecked = !switcher.isChecked }
        }
    }
}
