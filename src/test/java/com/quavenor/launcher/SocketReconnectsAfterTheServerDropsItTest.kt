package com.quavenor.launcher

import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.ServerSocket

/** The server (a listener on this machine) drops the socket that the launcher opened, and the app opens it again. */
@RunWith(RobolectricTestRunner::class)
class SocketReconnectsAfterTheServerDropsItTest {

    @Test
    fun socketReconnectsAfterTheServerDropsIt() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            server.soTimeout = 20_000
            WebSocketHandler.socketUrl = "ws://127.0.0.1:${server.localPort}/echo/websocket"
            try {
                Robolectric.buildActivity(LauncherActivity::class.java).setup()
                // The first connection is dropped as soon as the app's request comes in.
                server.accept().use { it.getInputStream().bufferedReader().readLine() }
                server.accept().use { client ->
                    assertEquals("GET /echo/websocket HTTP/1.1", client.getInputStream().bufferedReader().readLine())
                }
            } finally {
                WebSocketHandler.socketUrl = null
                WebSocketHandler.close()
            }
        }
    }
}
