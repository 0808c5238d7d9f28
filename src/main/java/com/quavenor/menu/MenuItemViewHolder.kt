/*
 * Binds a menu entry row: the icon and title always, and a subtitle with an optional colour and
 * status icon only when the item has a subtitle.
 */
package com.quavenor.menu

import android.view.ViewGroup
import com.quavenor.core.ui.appearFrom
import com.quavenor.menu.databinding.ItemMenuBinding
import ext.getColor
import ext.hide
import ext.show
import menulist.MenuEntryItem
import menulist.MenuViewHolder

internal class MenuItemViewHolder(
    private val callback: MenuAdapterCallback,
    parent: ViewGroup,
    data: MenuAdapter
) : MenuViewHolder<ItemMenuBinding>(MenuItemBindingInflater, parent, data) {

    /**
     * These colours are read once at construction, before any bind, so a recycled row whose colour
     * was changed can be put back.
     */
    private val defaultSubtitleColors = binding.subtitle.textColors

    init {
        binding.root.setOnClickListener { callback.onMenuItemClicked() }
        binding.root.appearFrom(0.5f, null)
    }

    override fun bind(binding: ItemMenuBinding, item: Any) {
        item as MenuEntryItem

        with(binding) {
            icon.setImageResource(item.icon)
            title.text = item.title

            val valueIcon = statusIcon
            val valueText = subtitle
            // This local shadows binding.subtitle, which is why the views were first aliased as
            // valueText and valueIcon.
            val subtitle = item.subtitle

            if (subtitle != null) {
                valueText.show()
                valueText.text = subtitle

                // A null titleColor restores the default text color.
                item.titleColor?.also {
                    valueText.setTextColor(getColor(it))
                } ?: valueText.setTextColor(defaultSubtitleColors)

                // also returns its non-null receiver, so the elvis branch runs only when
                // statusIcon is null. Without a subtitle, the icon stays hidden whatever
                // statusIcon holds.
                item.statusIcon?.also {
                    valueIcon.setImageResource(it)
                    valueIcon.show()
                } ?: valueIcon.hide()
            } else {
                valueText.hide()
                valueIcon.hide()
            }
        }
    }
}
