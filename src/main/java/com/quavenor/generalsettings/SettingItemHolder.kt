package com.quavenor.generalsettings

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the general settings list: the switch of [settingItem], whose clicks go to [listener]. */
class SettingItemHolder(
    itemView: View,
    val listener: SettingsFragment.Callbacks,
) : RecyclerView.ViewHolder(itemView) {

    /** The setting the row shows; set when the row is bound. */
    lateinit var settingItem: SettingItem

    /** The same as [listener]. */
    val callback: SettingsFragment.Callbacks
        get() = listener

    fun bind(item: SettingItem) {
        settingItem = item
    }
}
