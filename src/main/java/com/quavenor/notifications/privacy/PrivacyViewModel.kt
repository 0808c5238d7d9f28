package com.quavenor.notifications.privacy

import androidx.lifecycle.ViewModel

/** The view model of the privacy setting in the notification settings; the callbacks only name its [Companion]. */
class PrivacyViewModel : ViewModel() {
    companion object {
        /** The tag of the screen's log lines. */
        const val TAG = "PrivacyViewModel"
    }
}
