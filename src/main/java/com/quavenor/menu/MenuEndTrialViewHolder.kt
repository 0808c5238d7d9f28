/*
 * Shows a fixed end-of-trial row whose click goes to the callback, with content that comes from
 * the layout alone.
 */
package com.quavenor.menu

import android.view.ViewGroup
import com.quavenor.core.ui.appearFrom
import com.quavenor.menu.databinding.MenuEndTrialBinding
import menulist.MenuEndTrialItem
import menulist.MenuViewHolder

internal class MenuEndTrialViewHolder(
    private val callback: MenuAdapterCallback,
    parent: ViewGroup
) : MenuViewHolder<MenuEndTrialBinding>(MenuEndTrialBindingInflater, parent, null) {

    init {
        binding.root.setOnClickListener { callback.onEndTrialClicked() }
        binding.root.appearFrom(0.5f, 1.0f)
    }

    override fun bind(binding: MenuEndTrialBinding, item: Any) {
        // The cast only checks the type and throws ClassCastException for any other item; nothing
        // is read from it.
        item as MenuEndTrialItem
    }
}
