/*
 * Builds the socket sign-in streams for dependency injection: each get() makes a new
 * SocketAuthStreams over the connection manager, sign-in manager and sign-in requests.
 */
package sockets

import app.account.SocketAuthStreams
import auth.AuthManager
import auth.AuthSession
import auth.LoadingState
import authrequests.AuthRequests
import billing.BillingRequests
import providers.InstanceProvider
import session.SocketConnectionManager

/** Makes the [SocketAuthStreams] on the socket connection and the sign-in manager. */
class SocketAuthStreamsFactory(
    val loading: InstanceProvider<LoadingState>,
    val session: InstanceProvider<AuthSession>,
    val billing: InstanceProvider<BillingRequests>,
    val kind: Int,
) : InstanceProvider<SocketAuthStreams> {
    /**
     * A fresh instance on every call, so a caller that needs one shared instance must keep it.
     */
    override fun get(): SocketAuthStreams = SocketAuthStreams(SocketConnectionManager, AuthManager, AuthRequests)
}
