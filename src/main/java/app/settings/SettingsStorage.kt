package app.settings

import com.quavenor.generalsettings.SettingType

/** Where the user's general settings are kept. */
interface SettingsStorage {

    /** Keeps the setting [type] switched on ([enabled]) or off. */
    fun save(type: SettingType, enabled: Boolean)
}
