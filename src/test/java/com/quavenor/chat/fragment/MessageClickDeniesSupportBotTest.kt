/*
 * Opens the support chat with one message from a sender, taps that message, and reads the socket's
 * outgoing queue until a deny-chat-support-bot request appears. It checks that exactly one such
 * request names that message. Then it answers the request and checks the view model's flag.
 */
package com.quavenor.chat.fragment

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/** In the support chat, a tap on the bot's message asks the support for a person ("deny-chat-support-bot"). */
@RunWith(RobolectricTestRunner::class)
class MessageClickDeniesSupportBotTest {

    @Test
    fun messageTapSendsDenyBotForThatMessage() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        openSupportChat(room, "s1", """[{"id":"b1","room_id":"s1","sender_id":5,"text":"I am the bot","date":5}]""")
        val model = ViewModelProvider(room)[RoomViewModel::class.java]

        val chat = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        val list = chat.childFragmentManager.fragments.filterIsInstance<RoomFragment>().single().list
        // The room holds one message, so the list's first child is that message's row.
        list.getChildAt(0).performClick()

        // Reads WebSocketHandler's private queue of outgoing texts by reflection; get(null) works
        // only because the field is static.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        // Parses each queued text as JSON and keeps the msg objects named deny-chat-support-bot;
        // the queue is read anew on each call.
        val deny = { pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }.filter { it.get("name").asString == "deny-chat-support-bot" } }
        val end = System.currentTimeMillis() + 5000
        // Polls with sleeps rather than looper idles, for up to five seconds.
        while (deny().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val sent = deny()
        // Exactly one deny request, for message b1; a duplicate request would make this list
        // longer and fail.
        assertEquals(listOf("b1"), sent.map { it.getAsJsonObject("body").get("message_id").asString })
        answerRequest("deny-chat-support-bot", """{"success":true}""")
        // The flag is read straight after the answer, with no looper idle in between.
        assertEquals(true, model.denyBotRequested.get())
    }
}
