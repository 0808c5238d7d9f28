package com.quavenor.generalsettings

/** One switch of the general settings screen: the setting it is ([type]) and whether it is on ([isChecked]). */
data class SettingItem(
    val type: SettingType,
    val isChecked: Boolean,
) {
    /** The same as [isChecked]: whether the setting is on. */
    val isEnabled: Boolean
        get() = isChecked

    /** The same as [isChecked]. */
    val checked: Boolean
        get() = isChecked
}
