/*
 * Binds a loopback listener on a free port, points WebSocketHandler.socketUrl at it and sets up
 * LauncherActivity. It then accepts one connection and expects its first request line to be the
 * GET for the socket path. The URL is cleared and the handler closed in finally, so later tests
 * are not left pointing at this listener.
 */
package com.quavenor.launcher

import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.ServerSocket

/** The launcher opens the app's socket at the server address that is set (here, a listener on this machine). */
@RunWith(RobolectricTestRunner::class)
class LauncherOpensTheSocketTest {

    @Test
    fun launcherOpensTheSocket() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            server.soTimeout = 20_000
            WebSocketHandler.socketUrl = "ws://127.0.0.1:${server.localPort}/echo/websocket"
            try {
                Robolectric.buildActivity(LauncherActivity::class.java).setup()
                // accept waits at most the 20-second timeout set above. If nothing connects in
                // that time, it throws and fails the test instead of hanging.
                server.accept().use { client ->
                    val firstLine = client.getInputStream().bufferedReader().readLine()
                    assertEquals("GET /echo/websocket HTTP/1.1", firstLine)
                }
            } finally {
                WebSocketHandler.socketUrl = null
                WebSocketHandler.close()
            }
        }
    }
}
