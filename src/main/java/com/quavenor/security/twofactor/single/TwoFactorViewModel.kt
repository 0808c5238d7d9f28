package com.quavenor.security.twofactor.single

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The view model of the two-factor sign-in settings; [TAG] marks its log lines. */
class TwoFactorViewModel : ViewModel() {

    /** Where the confirmation of the user's phone stands; unset until it is known. */
    val phoneAuthState = MutableLiveData<PhoneState>()

    /** How far the user's phone is confirmed. */
    enum class PhoneState {
        CONFIRMED,
    }

    companion object {
        const val TAG: String = "TwoFactorViewModel"
    }
}
