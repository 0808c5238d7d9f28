/*
 * Debounced click listener whose action depends on kind: kind 0 passes the clicked view to a
 * function target, and any other kind uses a history details fragment target.
 */
package app.zenmerio.ui

import android.view.View
import app.functions3.DispatchFunction1
import app.lambda.DebouncedClickListener
import com.quavenor.invest.history.InvestHistoryNavigations
import com.quavenor.invest.history.details.InvestHistoryDetailsFragment

class HistoryDetailsClickListener(val target: Any, val kind: Int) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        // Any other kind sets the view model's navigation value to back, and fails with
        // ClassCastException if the target is not that fragment.
        when(kind) {
            0 -> (target as DispatchFunction1).invoke(v)
            else -> (target as InvestHistoryDetailsFragment).viewModel.navigation.value = InvestHistoryNavigations.back()
        }
    }
}
