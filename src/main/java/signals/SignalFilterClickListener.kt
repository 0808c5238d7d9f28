/*
 * Handles clicks on the signal filter buttons inside an options window. It maps the clicked view
 * to a filter and tracks an analytics event with a number for that filter. When the filter differs
 * from the current one, it puts the list into a loading state and then asks the view model to load
 * the new filter. The window is dismissed after every click, even if the filter did not change.
 */
package signals

import android.view.View
import com.quavenor.R
import com.quavenor.analytics.Event
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.widget.window.OptionsWindow
import com.quavenor.signals.SignalFilter
import com.quavenor.signals.SignalsFragment
import com.quavenor.signals.SignalsViewState
import tracking.Analytics

class SignalFilterClickListener(
    private val fragment: SignalsFragment,
    private val optionsWindow: OptionsWindow
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any view other than the two buttons falls back to ALL. The number is only the analytics
        // value, so the sharp jump button sends 2.0.
        val (filter, value) = when(v.id) {
            R.id.gapPriceFilterButton -> SignalFilter.GAP to 1.0
            R.id.sharpJumpFilterButton -> SignalFilter.SHARP_JUMP to 2.0
            else -> SignalFilter.ALL to 0.0
        }
        Analytics.track(
            Event(
                "button_pressed",
                "signals_set-filter",
                value
            )
        )
        with(fragment.viewModel) {
            // Choosing the filter already shown skips the reload. If the state is null, the filter
            // counts as changed, the state stays null and the load is still scheduled.
            if (filter != viewState.value?.filter) {
                // Show the loading item until the signals for the new filter arrive
                viewState.value = viewState.value?.let {
                    SignalsViewState(
                        filter,
                        listOf(LoadingSignalItem),
                        emptyList()
                    )
                }
                RxSchedulers.scheduler.scheduleDirect { setSignalsFilter(filter) }
            }
        }
        optionsWindow.dismiss()
    }

}
