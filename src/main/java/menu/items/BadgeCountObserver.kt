/*
 * Shows the holder's badge with the count when the count is above zero, and hides it for zero or
 * any negative count.
 */
package menu.items

import android.view.View
import androidx.lifecycle.Observer

internal class BadgeCountObserver(private val holder: MenuItemViewHolder) : Observer<Int> {
    override fun onChanged(count: Int) {
        holder.binding.apply {
            if (count > 0) {
                badge.visibility = View.VISIBLE
                badge.text = count.toString()
            } else {
                badge.visibility = View.GONE
            }
        }
    }
}
