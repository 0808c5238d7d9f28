package com.quavenor.security.passcode

import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavenor.core.data.prefs.PreferencesHolder
import viewmodels.ViewModelHelper

/** The passcode lock screen: it shows the user ([userData]) whose app it unlocks. */
class PasscodeViewModel : ViewModel() {

    /** The user's [name] and avatar, as the lock screen shows them. */
    data class UserData(val name: String, val avatarUrl: String?)

    val userData = MutableLiveData<UserData>()

    companion object {
        const val TAG = "PasscodeViewModel"

        /** The key of the stored passcode: the lock is on while one is stored. */
        const val KEY_PASSCODE = "passcode"

        /** How long the app may stay unused before the passcode is asked again. */
        private const val LOCK_TIMEOUT_MS = 60_000L

        @Volatile
        private var lastActiveTime = 0L

        /** One model per activity, shared by its passcode screens. */
        @JvmStatic
        fun get(activity: FragmentActivity): PasscodeViewModel =
            ViewModelHelper.get(activity, TAG, activity, PasscodeViewModel::class.java)

        /**
         * Whether the passcode must be entered now: a passcode is set and the app was not used
         * for [LOCK_TIMEOUT_MS] (or not since it started).
         */
        @JvmStatic
        fun isPasscodeRequired(): Boolean {
            if (PreferencesHolder.prefs.getString(KEY_PASSCODE, null).isNullOrEmpty()) return false
            val last = lastActiveTime
            return last == 0L || SystemClock.elapsedRealtime() - last > LOCK_TIMEOUT_MS
        }

        /** The app is in use now: the lock timeout starts again. */
        @JvmStatic
        fun refreshTime() {
            lastActiveTime = SystemClock.elapsedRealtime()
        }
    }
}
