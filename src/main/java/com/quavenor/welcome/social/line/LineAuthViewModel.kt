package com.quavenor.welcome.social.line

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** Signing in with a LINE account: whether the progress is shown while the sign-in runs. */
class LineAuthViewModel : BaseViewModel() {
    val progressVisible = MutableLiveData(false)

    companion object {
        const val TAG = "LineAuthViewModel"
    }
}
