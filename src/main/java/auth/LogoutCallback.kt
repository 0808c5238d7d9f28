package auth

import com.quavenor.core.connect.http.HttpClient
import io.reactivex.functions.Action

/** Run once the server has ended the session: the client forgets the session id. */
class LogoutCallback : Action {
    override fun run() {
        HttpClient.globalSessionId = null
    }
}
