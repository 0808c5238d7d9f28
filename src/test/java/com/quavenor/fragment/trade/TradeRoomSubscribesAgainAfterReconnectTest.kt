/*
 * Checks that a new authorization after the socket is closed queues the room's alert subscriptions
 * again. It reads WebSocketHandler's private static pending queue by reflection and counts the
 * queued alert subscriptions. It records that count once the room has subscribed, then closes the
 * handler, authenticates again and expects a larger count.
 */
package com.quavenor.fragment.trade

import auth.AuthManager
import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.dropRequests
import java.util.Queue
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** When the socket is authorized anew after a drop, the room's event subscriptions (its alerts') are sent again. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomSubscribesAgainAfterReconnectTest {

    private val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

    /**
     * Counts queued requests whose msg is named subscribeMessage and whose body names
     * user-alert-triggered. Other subscriptions are ignored, so the baseline and the later count
     * measure the same thing.
     */
    private fun alertSubscriptions() = pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }
        .count { it.get("name").asString == "subscribeMessage" && it.getAsJsonObject("body").get("name").asString == "user-alert-triggered" }

    @Test
    fun roomSubscriptionsAreSentAgainAfterAReconnect() {
        val token = AuthManager.token
        try {
            dropRequests("subscribeMessage")
            WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
            Robolectric.buildActivity(LanteRelActivity::class.java).setup()
            // The subscriptions can come after setup() returns, so the loop idles the main looper
            // every 20 ms for up to 5 s. If none come, the count stays 0 and the next assertion
            // fails.
            val end = System.currentTimeMillis() + 5000
            while (alertSubscriptions() == 0 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper().also { Thread.sleep(20) }
            val sent = alertSubscriptions()
            assertTrue(sent > 0)

            WebSocketHandler.close()
            WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)

            // No looper idle or wait comes between handleText and this check, so the new
            // subscriptions must be queued during that call.
            assertTrue(alertSubscriptions() > sent)
        } finally {
            WebSocketHandler.close()
            AuthManager.token = token
        }
    }
}
