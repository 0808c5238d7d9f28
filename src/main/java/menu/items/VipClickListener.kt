/*
 * Sends the holder's current VIP item to the view model's menu click handler, ignoring the click
 * when there is no current item.
 */
package menu.items

import android.view.View
import app.lambda.DebouncedClickListener

internal class VipClickListener(val owner: VipPromotionViewHolder) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        owner.currentItem()?.run { owner.viewModel.onMenuItemClick(this) }
    }
}
