/*
 * Binds a left menu row's tag, icon, title and unread badge, and sends taps through a
 * MenuClickListener with flag 0 to the view model. The badge is first set from CoreServices during
 * bind, then kept current by a BadgeCountObserver on the view model's unread count between observe
 * and unobserve. Because observeForever is not tied to a lifecycle, unobserve must be called to
 * detach the observer.
 */
package menu.items

import adapter.AdapterItemData
import android.view.View
import com.quavenor.core.CoreServices
import com.quavenor.menu.horizont.LeftMenuViewModel
import databinding.MenuItemBinding
import holder.BaseViewHolder
import leftmenu.MenuItem

internal class MenuItemViewHolder(
    view: View,
    data: AdapterItemData,
    val vm: LeftMenuViewModel
) : BaseViewHolder<MenuItem>(view, data, 4), AdapterItemData.Bindable {

    /**
     * Public so that BadgeCountObserver can update the badge views.
     */
    val binding = MenuItemBinding.bind(view)
    private val observer = BadgeCountObserver(this)

    init {
        itemView.setOnClickListener(MenuClickListener(this, 0))
    }

    override fun unobserve() {
        vm.unreadCount.removeObserver(observer)
    }

    override fun observe() {
        vm.unreadCount.observeForever(observer)
    }

    override fun bind(item: MenuItem) {
        item.run {
            binding.apply {
                root.tag = item.tag
                title.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                title.setText(displayName)

                // Applies the same visibility rule as BadgeCountObserver, using the count read at
                // bind time.
                val count = CoreServices.instance().badgeCount()
                if (count > 0) {
                    badge.visibility = View.VISIBLE
                    badge.text = count.toString()
                } else {
                    badge.visibility = View.GONE
                }
            }
        }
    }
}
