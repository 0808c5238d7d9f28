package com.quavenor.welcome.combine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The state of one way to sign in on the sign-up and login screen: whether it may be used now,
 * whether its request runs, and its last error (null once cleared).
 */
open class AuthFlowState {

    private val enabled = MutableLiveData(true)
    private val progress = MutableLiveData(false)
    private val error = MutableLiveData<Any?>()

    val enabledState: LiveData<Boolean>
        get() = enabled

    val progressState: LiveData<Boolean>
        get() = progress

    val errorState: LiveData<Any?>
        get() = error

    /** A request starts: the other ways are off until it ends. */
    fun onStarted() {
        error.value = null
        progress.value = true
        enabled.value = false
    }

    /** The request ended, with [failure] when it failed. */
    fun onFinished(failure: Any? = null) {
        progress.value = false
        enabled.value = true
        error.value = failure
    }
}
