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

    /**
     * The sessions the user asked to end, for the screen to send: a session's id, or
     * [ALL_OTHERS] for every session but this device's own.
     */
    val terminations = MutableLiveData<String>()

    /** Asks to end the session [sessionId]. */
    fun terminate(sessionId: String) = terminations.postValue(sessionId)

    /** Asks to end every session but this device's own. */
    fun terminateOthers() = terminations.postValue(ALL_OTHERS)

    companion object {
        const val TAG = "ActiveSessionsViewModel"

        /** What [terminations] gets when every session but this device's own is to end. */
        const val ALL_OTHERS = "all_others"

        /** The ssid of this device's own session, when known: it is listed first. */
        @JvmStatic
        var cookieSsid: String? = null

        @JvmStatic
        fun get(fragment: Fragment): ActiveSessionsViewModel =
            ViewModelProvider(fragment).get(ActiveSessionsViewModel::class.java)
    }
}
