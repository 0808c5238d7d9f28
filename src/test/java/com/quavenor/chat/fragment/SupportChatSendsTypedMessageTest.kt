/*
 * Opens the support chat for room s7, types a text into the room screen's input and presses send.
 * It then reads WebSocketHandler's outgoing queue by reflection until a send-chat-message request
 * appears. The request's body must carry the room id and the text, and the input must be empty
 * afterwards.
 */
package com.quavenor.chat.fragment

import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/** The support chat's input sends the typed text to the support room ("send-chat-message"). */
@RunWith(RobolectricTestRunner::class)
class SupportChatSendsTypedMessageTest {

    @Test
    fun sendButtonSendsTheTypedText() {
        // Clears earlier room answers and queued room and send requests, so the send request found
        // below is the one this test makes.
        ServerRequest.forget("request-chat-room")
        dropRequests("request-chat-room")
        dropRequests("send-chat-message")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        tapMenuSupportRow(room)
        answerRequest("request-chat-room", """{"id":"s7","type":"support"}""")
        // Only the room is answered; the messages request is left unanswered because sending
        // doesn't wait for it.
        ShadowLooper.idleMainLooper()
        val chat = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        val roomScreen = chat.childFragmentManager.fragments.filterIsInstance<RoomFragment>().single()

        roomScreen.input.setText("Where is my deposit?")
        roomScreen.sendButton.performClick()

        // The private static queue of texts the socket handler holds for sending.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val end = System.currentTimeMillis() + 5000
        // Parses each queued text, takes the msg of the first one named send-chat-message and
        // returns its body, or null while none is queued.
        fun sent() = pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }
            .firstOrNull { it.get("name").asString == "send-chat-message" }?.getAsJsonObject("body")
        while (sent() == null && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals("s7", sent()?.get("room_id")?.asString)
        assertEquals("Where is my deposit?", sent()?.get("text")?.asString)
        // The input is empty after the send.
        assertEquals("", roomScreen.input.text.toString())
        // Drops the unanswered send request so it doesn't stay queued for later tests.
        dropRequests("send-chat-message")
    }
}
