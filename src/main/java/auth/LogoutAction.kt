package auth

import io.reactivex.functions.Action
import logging.Logger2

/** The step run before the logout request is sent: notes in the log that the user logs out. */
class LogoutAction : Action {
    override fun run() {
        Logger2.d(TAG, "logging out")
    }

    companion object {
        const val TAG = "Logout"
    }
}
