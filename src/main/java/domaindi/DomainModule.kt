package domaindi

import app.account.Session2
import dagger.internal.Provider

/** The domain suggestions' module: what their factories take. */
class DomainModule {
    /** Gives the user's session. */
    interface SessionProvider : Provider<Session2>
}
