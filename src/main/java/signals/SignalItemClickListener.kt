/*
 * Passes the holder's item to a view model action on click. Because item is read at click time, a
 * recycled holder reports its current item.
 */
package signals

import android.view.View
import app.lambda.DebouncedClickListener
import app.ui.actions.ViewModelAction
import com.quavenor.signals.SignalItemViewHolder

class SignalItemClickListener(
    private val onClick: ViewModelAction,
    private val holder: SignalItemViewHolder
) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        onClick.invoke(holder.item)
    }
}
