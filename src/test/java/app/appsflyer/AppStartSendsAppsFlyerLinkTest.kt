/*
 * Reads the WebSocket handler's private static pending queue by reflection and polls it for the
 * post-appsflyer-link request queued at app start. After checking that the request body has a
 * device_id, it answers with a result message carrying the same request_id. It then waits until
 * PreferencesHolder records the link as sent.
 */
package app.appsflyer

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.service.WebSocketHandler
import java.util.Queue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the app's start the install's AppsFlyer link is sent to the server, and once answered it is kept as sent. */
@RunWith(RobolectricTestRunner::class)
class AppStartSendsAppsFlyerLinkTest {

    @Test
    fun appStartSendsTheLink() {
        // get(null) reads a static field; each queued item is parsed below as the JSON string of
        // an outgoing request.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        var request: JsonObject? = null
        // Polls every 20 ms for up to five seconds, since the request may reach the queue at any
        // time after start.
        while (request == null && System.nanoTime() < end) {
            request = pending.map { JsonParser.parseString(it as String).asJsonObject }
                .firstOrNull { it.getAsJsonObject("msg").get("name").asString == "post-appsflyer-link" }
            if (request == null) Thread.sleep(20)
        }
        assertTrue(request!!.getAsJsonObject("msg").getAsJsonObject("body").has("device_id"))
        // The reply is tied to the request only by its request_id; the msg is empty.
        WebSocketHandler.handleText("""{"name":"result","request_id":"${request.get("request_id").asString}","msg":{}}""", false)

        val sentBy = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        // The sent flag is polled in the same way, because it is saved some time after the answer
        // is handled.
        while (!PreferencesHolder.isLinkSent() && System.nanoTime() < sentBy) Thread.sleep(20)
        assertTrue(PreferencesHolder.isLinkSent())
    }
}
