package com.quavenor.generalsettings

import androidx.lifecycle.ViewModel
import app.flow.FlowProvider
import app.settings.SettingsStorage

/** The general settings screen: it reads its data through [flowProvider] and keeps the user's choices in [settingsStorage]. */
class SettingsViewModel(
    val flowProvider: FlowProvider,
    val settingsStorage: SettingsStorage,
) : ViewModel() {

    companion object {
        const val TAG = "SettingsViewModel"
    }
}
