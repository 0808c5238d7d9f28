/*
 * Opens the support chat from the menu, then answers the room request and the messages request
 * through the local answer helper. The helper takes each request from the socket's outgoing queue
 * and replies with that request's request_id. The test checks that the messages request names the
 * answered room, and that the view model holds the room and its one message. It then pushes a new
 * message for the room and checks the order of the view model's items and of the list's rows.
 */
package com.quavenor.chat.viewmodel

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.chat.ui.ChatMessageItem
import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.chat.fragment.tapMenuSupportRow
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/**
 * The support chat opened from the menu finds the user's support room, shows the messages the chat
 * service answers for it in the room's list, and then each new message the service pushes for that room.
 */
@RunWith(RobolectricTestRunner::class)
class SupportChatLoadsRoomMessagesTest {

    @Test
    fun supportChatShowsTheSupportRoomMessages() {
        // Other chat tests keep the room's answer and leave their requests unanswered.
        ServerRequest.forget("request-chat-room")
        // Drops queued room and message requests of earlier activities, so the helper finds this
        // activity's requests.
        dropRequests("request-chat-room")
        dropRequests("request-chat-message")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        tapMenuSupportRow(room)

        // The helper waits for the request, so no looper idle is needed before it.
        answer("request-chat-room", """{"id":"s1","type":"support"}""")
        val messages = answer("request-chat-message", """{"messages":[{"id":"m1","room_id":"s1","text":"Hello","date":5}]}""")
        // The helper returns the sent request, which lets the test check that the messages request
        // asks for room s1.
        assertEquals("s1", JsonParser.parseString(messages).asJsonObject.getAsJsonObject("msg").getAsJsonObject("body").get("room_id").asString)

        val model = ViewModelProvider(room).get(RoomViewModel::class.java)
        val end = System.currentTimeMillis() + 5000
        // Waits until a ChatMessageItem is present; other item kinds don't count.
        while (model.items.value.orEmpty().none { it is ChatMessageItem } && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertEquals("s1", model.roomData.value?.id)
        assertEquals("Hello", model.items.value.orEmpty().filterIsInstance<ChatMessageItem>().single().message.text)

        // A pushed message for the same room, sent with no request_id.
        WebSocketHandler.handleText("""{"name":"chat-message-new","msg":{"id":"m2","room_id":"s1","text":"How can we help?","date":9}}""", false)
        val end2 = System.currentTimeMillis() + 5000
        // Two items mean the pushed message has joined the loaded one.
        while (model.items.value.orEmpty().size < 2 && System.currentTimeMillis() < end2) ShadowLooper.idleMainLooper()
        // The pushed message is listed before the loaded one.
        assertEquals(listOf("How can we help?", "Hello"), model.items.value.orEmpty().filterIsInstance<ChatMessageItem>().map { it.message.text })
        val chat = room.supportFragmentManager.fragments.filterIsInstance<com.quavenor.chat.fragment.ChatFragment>().single()
        val list = chat.childFragmentManager.fragments.filterIsInstance<com.quavenor.chat.fragment.RoomFragment>().single().list
        // The list rows show the same order; children with empty text are dropped before the
        // compare.
        assertEquals(listOf("How can we help?", "Hello"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }.filter { it.isNotEmpty() })
    }

    /** Waits for the app's request [name] on the socket, answers it with [msg] and gives the request back. */
    private fun answer(name: String, msg: String): String {
        // The socket handler's private static queue of outgoing texts, read by reflection.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // Takes the first queued text whose msg name matches; texts queued for other requests
            // are left in place.
            val request = pending.map { it as String }.firstOrNull {
                JsonParser.parseString(it).asJsonObject.getAsJsonObject("msg").get("name").asString == name
            }
            if (request != null) {
                // Removing the request keeps a later call for the same name from answering it
                // twice.
                pending.remove(request)
                val id = JsonParser.parseString(request).asJsonObject.get("request_id").asString
                // Echoes the request's request_id so the handler matches the reply to the waiting
                // request.
                WebSocketHandler.handleText("""{"name":"$name","request_id":"$id","msg":$msg}""", false)
                return request
            }
            ShadowLooper.idleMainLooper()
            // Idles the looper and sleeps between polls, for up to five seconds in all.
            Thread.sleep(20)
        }
        // Fails the test when no such request was queued in time.
        throw AssertionError("no $name request was sent")
    }
}
