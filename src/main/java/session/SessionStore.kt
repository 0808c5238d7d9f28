package session

import auth.AuthManager

/** The session's auth token, kept in the app-wide [AuthManager]; null until a sign-in or check passes. */
object SessionStore {
    var token: String?
        get() = AuthManager.token
        set(value) {
            AuthManager.token = value
        }
}
