/*
 * Plain RecyclerView holder around a given view, with no state of its own.
 */
package signals

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SignalViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
