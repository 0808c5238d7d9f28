package com.quavenor.welcome.social.facebook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The sign-in with a social network account: whether its request is running ([loading]). */
class FacebookAuthViewModel : ViewModel() {

    val loading = MutableLiveData(false)

    companion object {
        const val TAG = "FacebookAuthViewModel"
    }
}
