/*
 * Binds a balance menu row: its title, icon, action title and optional subtitle, plus left and
 * right action controls and two dividers that appear only while the balance is in its visible
 * state. Construction wires the row click and the show/hide click to the callback. Each bind reads
 * a MenuBalanceItem and ends with one pass that sets the visibility of all eight detail views.
 */
package com.quavenor.menu

import android.view.ViewGroup
import com.quavenor.core.ui.appearFrom
import com.quavenor.menu.databinding.MenuBalanceBinding
import ext.hide
import ext.setVisible
import menulist.MenuBalanceItem
import menulist.MenuViewHolder

internal class MenuBalanceViewHolder(
    private val callback: MenuAdapterCallback,
    parent: ViewGroup,
    data: MenuAdapter
) : MenuViewHolder<MenuBalanceBinding>(MenuBalanceBindingInflater, parent, data) {

    init {
        with(binding) {
            root.setOnClickListener { callback.onBalanceClicked() }
            showHide.appearFrom(0.5f, 1.0f)
            constraintLayout.appearFrom(0.5f, 1.0f)
        }
    }

    override fun bind(binding: MenuBalanceBinding, item: Any) {
        val balanceItem = item as MenuBalanceItem
        binding.title.text = balanceItem.title

        val visible = balanceItem.visible
        with(binding.showHide) {
            // The toggle's label names the next action: hideTitle while the balance is visible,
            // showTitle while it is hidden.
            setText(if (visible) balanceItem.hideTitle else balanceItem.showTitle)
            setOnClickListener { callback.onBalanceShowHideClicked() }
        }

        binding.mainIcon.setImageResource(balanceItem.icon)
        binding.actionTitleText.text = balanceItem.actionTitle
        binding.subtitle.run {
            val text = balanceItem.subtitle
            this.text = text
            // An empty subtitle hides the view instead of leaving a blank line.
            setVisible(text.isNotEmpty())
        }

        val icon = binding.leftActionIcon
        val title = binding.leftActionTitle
        val button = binding.leftControl
        if (balanceItem.hasLeftControl) {
            icon.setImageResource(balanceItem.leftIcon)
            title.text = balanceItem.leftTitle
            // Listeners are set again on each bind, so the callback receives the item bound last
            // and not one from an earlier position.
            button.setOnClickListener { callback.onBalanceMiddleActionClicked(item = balanceItem) }
        } else {
            title.hide()
            icon.hide()
            button.hide()
        }

        val icon2 = binding.rightActionIcon
        val title2 = binding.rightActionTitle
        val button2 = binding.rightControl
        if (balanceItem.hasRightControl) {
            icon2.setImageResource(balanceItem.rightIcon)
            title2.text = balanceItem.rightTitle
            button2.setOnClickListener { callback.onBalanceRightActionClicked(item = balanceItem) }
        } else {
            title2.hide()
            icon2.hide()
            button2.hide()
        }
        // The balance details follow the show/hide state
        listOf(
            binding.middleDivider,
            binding.divider,
            icon,
            title,
            button,
            icon2,
            title2,
            button2
        ).forEach { v ->
            v.setVisible(
                visible && when (v) {
                    // This closing pass decides visibility and overrides the earlier hide calls.
                    // For example, with visible true, hasLeftControl false and hasRightControl
                    // true, the left views stay hidden while the right views and both dividers
                    // show. With visible false, all eight views are hidden.
                    icon, title, button -> balanceItem.hasLeftControl
                    icon2, title2, button2 -> balanceItem.hasRightControl
                    else -> true
                }
            )
        }
    }
}
