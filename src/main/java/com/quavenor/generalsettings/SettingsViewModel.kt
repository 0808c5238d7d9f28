package com.quavenor.generalsettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dispatch.TransformFunction
import app.flow.FlowProvider
import app.pendingorders.di.MappedFunction
import app.settings.SettingsStorage

/** The general settings screen: it reads its rows through [flowProvider] into [items] and keeps the user's choices in [settingsStorage]. */
class SettingsViewModel(
    val flowProvider: FlowProvider,
    val settingsStorage: SettingsStorage,
) : ViewModel() {

    companion object {
        const val TAG = "SettingsViewModel"
    }

    /** The rows of the settings list, as last loaded. */
    val items = MutableLiveData<List<*>?>()

    /** The settings as last changed on this screen: on or off, by setting. */
    val settings = MutableLiveData<Map<SettingType, Boolean>>(emptyMap())

    init {
        flowProvider.settings().subscribe({ MappedFunction(this, 1).invoke(it) }, { TransformFunction(3).invoke(it) })
    }

    /** Switches the setting [type] on ([enabled]) or off: it is kept in [settingsStorage] and shown in [settings] and its row. */
    fun changeSetting(type: SettingType, enabled: Boolean) {
        settingsStorage.save(type, enabled)
        settings.value = settings.value.orEmpty() + (type to enabled)
        items.value = items.value?.map { if (it is SettingItem && it.type == type) it.copy(isChecked = enabled) else it }
    }

    /** The same as [changeSetting] for the setting of [item]. */
    fun changeSetting(item: SettingItem, enabled: Boolean) = changeSetting(item.type, enabled)

    /** The same as [changeSetting]. */
    fun toggleSetting(item: SettingItem, enabled: Boolean) = changeSetting(item, enabled)
}
