/*
 * Runs one of two click actions once a click passes the debounce in DebouncedClickListener. Kind 0
 * passes the clicked view to a function held in target. Any other kind treats target as a
 * VideoCategoriesAdapter and opens the category bound to it.
 */
package app.lambda

import android.view.View
import app.analytics.AnalyticsTracker
import app.videocategories.CategoryItem
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.vellarex.response.Category
import com.quavenor.vellarex.adapters.VideoCategoriesAdapter
import com.quavenor.vellarex.data.VellaRexViewModel

/**
 * Click listener; [kind] selects which action is run for [target].
 */
class ClickActionListener(val target: Any?, val kind: Int) :
    DebouncedClickListener() {

    @Suppress("UNCHECKED_CAST")
    override fun onDebouncedClick(v: View) {
        // Every kind other than 0 takes the adapter branch, so the target's type must match the
        // kind or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                (target as Function1<View, *>).invoke(v)
            }
            else -> {
                val holder = target as VideoCategoriesAdapter
                val item = holder.boundItem() as CategoryItem?
                if (item != null) {
                    val listener = holder.clickListener
                    val analytics: AnalyticsTracker = CoreServices.analytics()
                    val category: Category = item.section.category
                    analytics.sendEvent(category.id, "menu-video_open-section")
                    val viewModel: VellaRexViewModel = listener.fragment.viewModel
                    // The selected category is set before its id is pushed into categoryIds. After
                    // that, a show-section analytics event is started and kept on the view model.
                    viewModel.selectedCategory.value = item
                    val id = category.id
                    viewModel.videosRepository.categoryIds.onNext(id)
                    viewModel.showSectionEvent = CoreServices.analytics().startEvent("menu-video_show-section")
                }
            }
        }
    }
}
