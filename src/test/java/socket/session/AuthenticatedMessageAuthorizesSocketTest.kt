/*
 * Feeds the server's "authenticated" message into the socket handler. The test then checks the
 * socket state, the bus state, the kept token and the "socket-connected" preference. The token in
 * use before the test is restored, and the socket closed, afterwards.
 */
package socket.session

import auth.AuthManager
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.bus.IQBusState
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server's "authenticated" message, read by the socket's response task, authorizes the socket and keeps its token. */
@RunWith(RobolectricTestRunner::class)
class AuthenticatedMessageAuthorizesSocketTest {

    @Test
    fun authenticatedMessageAuthorizesTheSocket() {
        // Saved so the finally block can put the previous token back for later tests.
        val token = AuthManager.token
        try {
            WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)

            assertEquals(WebSocketHandler.State.AUTHORIZED, WebSocketHandler.state)
            assertEquals(IQBusState.CONNECTED, WebSocketHandler.busStates.value)
            assertEquals("t-1", AuthManager.token)
            assertTrue(CoreServices.preferences().getBoolean("socket-connected", false))
        } finally {
            // Closing the socket before restoring the token keeps its authorized state from
            // reaching later tests.
            WebSocketHandler.close()
            AuthManager.token = token
        }
    }
}
