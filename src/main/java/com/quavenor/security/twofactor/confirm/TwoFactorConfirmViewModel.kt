package com.quavenor.security.twofactor.confirm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.microservices.auth.response.VerifyMethod
import io.reactivex.processors.BehaviorProcessor

/**
 * The two-step sign-in confirmation screen: the code is sent by [verifyMethod]; [isConfirming]
 * while a sign-in is being confirmed (rather than the setting being changed). The screen's
 * callbacks post into the live data below; [successArgs] go with [successEvent] when it passes.
 */
class TwoFactorConfirmViewModel(
    val verifyMethod: VerifyMethod,
    val isConfirming: Boolean,
    val successArgs: Any? = null,
) : ViewModel() {
    /** The server's status of the confirmation. */
    val status = MutableLiveData<Any?>()

    /** The signed-in user's settings that outlive signing out (when a new code may be asked for). */
    val logoutPrefs: CrossLogoutUserPrefs
        get() = CrossLogoutUserPrefs.getForCurrentUser()

    val hint = MutableLiveData<String?>()

    val countdownText = MutableLiveData<String>()

    val resendEnabled = MutableLiveData<Boolean>()

    /** When the next code may be asked for, in ms; 0 when any time. */
    val requestTimeSubject: BehaviorProcessor<Long> = BehaviorProcessor.createDefault(0L)

    /** The result of the last confirmation; null when it failed. */
    val confirmResult = MutableLiveData<Any?>()

    val successEvent = MutableLiveData<Any?>()

    /** How long to wait before trying again, after too many tries. */
    val retryAfter = MutableLiveData<Any?>()

    val errorData = MutableLiveData<String>()

    val errorMessage = MutableLiveData<String?>()

    val errorLiveData = MutableLiveData<String?>()

    val errorDialogLiveData = MutableLiveData<String?>()
}
