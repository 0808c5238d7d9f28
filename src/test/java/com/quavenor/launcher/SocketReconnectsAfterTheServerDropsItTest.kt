package com.quavenor.launcher

import auth.AuthManager
import com.google.gson.JsonParser
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.security.MessageDigest
import java.util.Base64

/**
 * The server (a listener on this machine) drops the socket that the launcher opened, and the app opens it again and
 * authenticates it with the session token it keeps.
 */
@RunWith(RobolectricTestRunner::class)
class SocketReconnectsAfterTheServerDropsItTest {

    @Test
    fun socketReconnectsAfterTheServerDropsIt() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            server.soTimeout = 20_000
            WebSocketHandler.socketUrl = "ws://127.0.0.1:${server.localPort}/echo/websocket"
            val token = AuthManager.token
            try {
                AuthManager.token = "t-1"
                Robolectric.buildActivity(LauncherActivity::class.java).setup()
                // The first connection is dropped as soon as the app's request comes in.
                server.accept().use { it.getInputStream().bufferedReader().readLine() }
                server.accept().use { client ->
                    client.soTimeout = 20_000
                    val input = DataInputStream(client.getInputStream())
                    val head = StringBuilder()
                    while (!head.endsWith("\r\n\r\n")) head.append(input.read().toChar())
                    assertEquals("GET /echo/websocket HTTP/1.1", head.lines().first())
                    val key = Regex("Sec-WebSocket-Key: (\\S+)", RegexOption.IGNORE_CASE).find(head)!!.groupValues[1]
                    val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest("${key}258EAFA5-E914-47DA-95CA-C5AB0DC85B11".toByteArray()))
                    client.getOutputStream().write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
                    // The app's first frame on the new socket (a short masked text): its authenticate request.
                    input.readByte()
                    val mask = ByteArray(4)
                    val frame = ByteArray(input.readByte().toInt() and 0x7f).also { input.readFully(mask); input.readFully(it) }
                    val msg = JsonParser.parseString(String(ByteArray(frame.size) { (frame[it].toInt() xor mask[it % 4].toInt()).toByte() })).asJsonObject
                    assertEquals("authenticate", msg.get("name").asString)
                    assertEquals("t-1", msg.getAsJsonObject("msg").get("token").asString)
                }
            } finally {
                AuthManager.token = token
                WebSocketHandler.socketUrl = null
                WebSocketHandler.close()
            }
        }
    }
}
