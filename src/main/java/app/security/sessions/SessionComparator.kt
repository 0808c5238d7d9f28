/*
 * Orders Session objects so the one whose ssid equals the view model's cookie ssid comes first,
 * and the rest follow by last activity time; any argument that is not a Session fails the cast.
 */
package app.security.sessions

import app.compare.ComparisonUtils
import com.quavenor.core.microservices.auth.response.Session
import com.quavenor.security.activesessions.ActiveSessionsViewModel

class SessionComparator : Comparator<Any> {

    // The current session goes first, the others in descending order
    override fun compare(o1: Any, o2: Any): Int {
        var currentSession = o1 as Session
        var otherSession = o2 as Session
        val ssid = ActiveSessionsViewModel.cookieSsid

        return if (ssid == currentSession.ssid) {
            -1
        } else if (ssid == otherSession.ssid) {
            1
        } else {
            -ComparisonUtils.compare(currentSession.lastActivity.time, otherSession.lastActivity.time)
        }
    }

}
