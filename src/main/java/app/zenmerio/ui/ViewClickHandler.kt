/*
 * Debounced click listener that acts by kind: pass the view to a function, select the OPTIONS tab,
 * start a profile request, or close a dialog presenter and report it closed.
 */
package app.zenmerio.ui

import android.view.View
import app.actions.ProfileFlagHandler
import app.consumers.ConsumerAdapter
import app.functions3.DispatchFunction1
import app.handlers.ViewModelCallbacks
import app.lambda.DebouncedClickListener
import app.presenters.DialogPresenter
import com.quavenor.portfolio.hor.Selection
import com.quavenor.portfolio.hor.tabs.PortfolioTabsDelegate
import com.quavenor.profile.ProfileViewModel

class ViewClickHandler(val target: Any, val kind: Int): DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        when(kind) {
            0 -> (target as DispatchFunction1).invoke(v)
            1 -> (target as PortfolioTabsDelegate).viewModel.select(Selection.OPTIONS)
            2 -> (target as ProfileViewModel).run {
                // Progress is turned on before the request is subscribed; ProfileFlagHandler takes
                // the result and ViewModelCallbacks takes errors.
                _showProgress.value = true
                val observer = onCleared.requestCall().subscribe(
                    ProfileFlagHandler(this, 1),
                    ConsumerAdapter(ViewModelCallbacks(this, 9), 6)
                )
                // The subscription is handed to untilCleared rather than kept here.
                untilCleared(observer)
            }
            else -> (target as DialogPresenter).run { navigator.close(); callbacks.onClosed() }
        }
    }
}
