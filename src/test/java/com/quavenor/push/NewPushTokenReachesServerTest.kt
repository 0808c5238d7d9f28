/*
 * Checks that a token given to the messaging service goes to the server as a register-push-token
 * request, and that once the test answers that request it is reported as synced and then saved.
 * The test reads the socket handler's static pending queue by reflection to find the outgoing
 * request. It replies through handleText with the same request_id, then waits on the token
 * provider's stream and on the token repository.
 */
package com.quavenor.push

import com.google.gson.JsonParser
import com.quavenor.push.fcm.FcmService
import com.quavenor.service.WebSocketHandler
import java.util.Queue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A token that the messaging service hands out is registered with the server, then counts as synced and is kept as the server's. */
@RunWith(RobolectricTestRunner::class)
class NewPushTokenReachesServerTest {

    @Test
    fun newTokenIsRegisteredWithTheServer() {
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        val manager = service.pushManager as PushManagerImpl
        service.onNewToken("token-1")

        // The field is read with a null receiver, so it is static; each entry is the JSON text of
        // a sent request not yet answered.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        // One five-second deadline bounds this search; the repository wait below runs until five
        // seconds past it.
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        var request: com.google.gson.JsonObject? = null
        while (request == null && System.nanoTime() < end) {
            request = pending.map { JsonParser.parseString(it as String).asJsonObject }
                .firstOrNull { it.getAsJsonObject("msg").get("name").asString == "register-push-token" }
            // The request may be queued after onNewToken returns, so the loop polls every 20 ms.
            if (request == null) Thread.sleep(20)
        }
        val msg = request!!.getAsJsonObject("msg")
        assertEquals("token-1", msg.getAsJsonObject("body").get("token").asString)
        // Answers as the server would: a message named result that echoes the request's
        // request_id, with an empty msg.
        WebSocketHandler.handleText("""{"name":"result","request_id":"${request.get("request_id").asString}","msg":{}}""", false)

        // The first emission whose isUpdated is false counts as synced; the timeout fails the test
        // after five seconds instead of blocking for good.
        val synced = manager.tokenProvider.observeToken().filter { !it.isUpdated }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals("token-1", synced.token)
        // The save may wait on main-looper work, so each pass idles the looper until savedToken is
        // set or ten seconds from the start have passed.
        while (manager.tokenRepository.savedToken == null && System.nanoTime() < end + TimeUnit.SECONDS.toNanos(5)) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals("token-1", manager.tokenRepository.savedToken)
    }
}
