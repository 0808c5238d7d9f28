package app.leftpanel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.fragment.leftpanel.LeftPanelItem
import com.quavenor.fragment.leftpanel.LeftPanelViewModel

/** A row of the left panel's item list: the item bound to it and the callbacks its clicks reach. */
class LeftPanelItemViewHolder(view: View, val callbacks: Callbacks) : RecyclerView.ViewHolder(view) {

    /** The item shown in this row; null until one is bound. */
    var boundItem: LeftPanelItem? = null

    /** What the row's clicks act on: the panel's model. */
    class Callbacks(val viewModel: LeftPanelViewModel)
}
