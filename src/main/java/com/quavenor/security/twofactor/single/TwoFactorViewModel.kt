package com.quavenor.security.twofactor.single

import androidx.lifecycle.ViewModel

/** The view model of the two-factor sign-in settings; [TAG] marks its log lines. */
class TwoFactorViewModel : ViewModel() {
    companion object {
        const val TAG: String = "TwoFactorViewModel"
    }
}
