package session

import com.quavenor.core.CoreApp
import io.reactivex.Flowable

/** The user's session state; one per app component. */
class SessionState {

    /** The id of the user of the session, now and on each change of the session (a new login, a logout). */
    fun changes(): Flowable<Long> = CoreApp.accountStream().map { it.userId }.distinctUntilChanged()
}
