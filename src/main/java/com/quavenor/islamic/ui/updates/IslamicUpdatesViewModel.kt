package com.quavenor.islamic.ui.updates

import androidx.lifecycle.ViewModel

/** The view model of the popup that tells about the Islamic account's updates; its failures are logged under [TAG]. */
class IslamicUpdatesViewModel : ViewModel() {
    companion object {
        const val TAG = "IslamicUpdatesViewModel"
    }
}
