package viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row shown instead of the closed positions while there are none. */
class ClosedGroupHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
