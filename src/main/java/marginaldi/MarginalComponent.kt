package marginaldi

import auth.AuthManager
import auth.AuthSession
import provider.Provider

/** The providers of the margin trading panel's component. */
class MarginalComponent {

    /** The signed-in session: the app's one [AuthManager], read on each get. */
    class AuthSessionProvider : Provider<AuthSession> {
        override fun get(): AuthSession = AuthManager
    }
}
