package com.quavenor.generalsettings

import android.view.ViewGroup
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of the general settings screen: one switch row ([SettingItemHolder]) per [SettingItem],
 * showing whether the setting is on. The rows hand their taps to [callbacks] (the screen).
 */
class SettingsAdapter(@JvmField val callbacks: SettingsFragment.Callbacks) : RecyclerView.Adapter<SettingItemHolder>() {

    /** The settings shown, in order. */
    var items: List<SettingItem> = emptyList()
        private set

    /** Shows [items] in place of the settings shown before. */
    fun submitList(items: List<SettingItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingItemHolder =
        SettingItemHolder(Switch(parent.context), callbacks)

    override fun onBindViewHolder(holder: SettingItemHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        (holder.itemView as? Switch)?.isChecked = item.isChecked
    }
}
