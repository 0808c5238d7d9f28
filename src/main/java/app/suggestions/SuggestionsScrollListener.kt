/*
 * Sends an analytics event with the binder's current screen name each time the suggestions list
 * comes to rest after scrolling.
 */
package app.suggestions

import androidx.recyclerview.widget.RecyclerView
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel

/** Reports the current screen to analytics when the user stops scrolling the suggestions list. */
class SuggestionsScrollListener(
    val viewModel: ZaldaLiaViewModel,
    val binder: SuggestionsBinder,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The screen supplier is called at each idle event, so the name reflects the current
            // result rather than one captured at construction.
            val screen = binder.screen()
            val analytics = viewModel.analytics
            val params = AnalyticsParams.createJson()
            params.addProperty("screen_name", screen.name)
            analytics.tracker.send(params)
        }
    }
}
