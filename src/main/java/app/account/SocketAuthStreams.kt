/*
 * Exposes a stream of states from a supplier that SocketAuthSupplierFactory builds from this
 * object, once, on the first getStatesStream call.
 */
package app.account

import authrequests.AuthRequests
import authsupply.SocketAuthSupplierFactory
import auth.AuthManager
import session.SocketConnectionManager

class SocketAuthStreams(
    val socketConnectionState: SocketConnectionManager,
    val authManager: AuthManager,
    val requests: AuthRequests
) : NamedViewModel {

    private val statesStream = lazy(SocketAuthSupplierFactory(this, 1))

    override fun getStatesStream() = statesStream.value.stream()
}
