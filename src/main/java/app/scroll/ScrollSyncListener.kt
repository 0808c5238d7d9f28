package app.scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Takes the focus off [field] (the search field above a list) as soon as the user starts scrolling the list. */
class ScrollSyncListener(private val field: View) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            field.clearFocus()
        }
    }
}
