package com.quavenor.security.activesessions

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The active sessions screen: the user's sessions as loaded ([sessions]) and the list rows made of
 * them ([items]).
 */
class ActiveSessionsViewModel : ViewModel() {
    val sessions = MutableLiveData<List<Any>?>()

    val items = MutableLiveData<List<Any?>>()

    companion object {
        const val TAG = "ActiveSessionsViewModel"

        /** The ssid of this device's own session, when known: it is listed first. */
        @JvmStatic
        var cookieSsid: String? = null

        @JvmStatic
        fun get(fragment: Fragment): ActiveSessionsViewModel =
            ViewModelProvider(fragment).get(ActiveSessionsViewModel::class.java)
    }
}
