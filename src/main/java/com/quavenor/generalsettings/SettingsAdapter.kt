package com.quavenor.generalsettings

import android.view.ViewGroup
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.SwitchFunction1
import app.viewutils.LambdaDispatcher

/**
 * The list of the general settings screen: one switch row ([SettingItemHolder]) per [SettingItem],
 * showing whether the setting is on. The rows hand their taps to [callbacks] (the screen): margin
 * trading's through [LambdaDispatcher] kind 2, the others' through [SwitchFunction1] kind 5 (which
 * asks before buying in one click is switched on).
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
        SettingItemHolder(Switch(parent.context), callbacks).apply {
            itemView.setOnClickListener { (if (settingItem.type == SettingType.MARGIN_TRADING) LambdaDispatcher(this, 2) else SwitchFunction1(this, 5)).invoke(it) }
        }

    override fun onBindViewHolder(holder: SettingItemHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        (holder.itemView as? Switch)?.isChecked = item.isChecked
    }
}
