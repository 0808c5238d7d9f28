package com.quavenor.welcome.social.google

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** Signing in with a Google account: whether the loading is shown while the sign-in runs. */
class GoogleAuthViewModel : BaseViewModel() {
    val loadingState = MutableLiveData(false)

    companion object {
        const val TAG = "GoogleAuthViewModel"
    }
}
