package com.quavenor.hor

import com.quavenor.core.data.prefs.Prefs

/** The app client's own flags on the device (which dialogs and screens were shown), in one store. */
class ClientPrefs private constructor(val prefs: Prefs) {
    companion object {
        private val shared by lazy { ClientPrefs(Prefs.get("client_prefs")) }

        @JvmStatic
        fun instance(): ClientPrefs = shared
    }
}
