package com.quavenor.notifications

import androidx.lifecycle.ViewModel

/** The view model of the notification settings screen, whose rows are listed by type ([Type]). */
class NotificationSettingsViewModel : ViewModel() {
    companion object {
        /** The tag of the screen's log lines. */
        const val TAG = "NotificationSettingsViewModel"
    }
}
