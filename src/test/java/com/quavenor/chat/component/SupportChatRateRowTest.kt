/*
 * Checks the support chat's active "rate" message. It must draw a MarginTpslViewModel2 row, a tap
 * on that row must send "rate-chat-support" for it, and a refusal from the server must end up as
 * the error of the row's TextView. tapMenuSupportRow opens the support chat, the room and its two
 * messages are answered, and the test waits on the activity's RoomViewModel before reading the
 * rows. The sent message is read by reflection from WebSocketHandler's private static "pending"
 * queue, as the other chat tests do.
 */
package com.quavenor.chat.component

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.chat.ui.MarginTpslViewModel2
import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.chat.fragment.ChatFragment
import com.quavenor.chat.fragment.RoomFragment
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.chat.fragment.tapMenuSupportRow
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

/**
 * In the support chat, the service's active "rate" message shows as its own row (the first-commit
 * MessageClickListener18 kind); a tap on it rates the support ("rate-chat-support"), and a rating
 * the server refuses shows its error on the row (first-commit ChatActionHandler kind 0).
 */
@RunWith(RobolectricTestRunner::class)
class SupportChatRateRowTest {

    @Test
    fun rateMessageShowsItsRowAndARefusedRatingShowsOnIt() {
        // Clears earlier room, message and rating state before the activity is built.
        ServerRequest.forget("request-chat-room")
        dropRequests("request-chat-room")
        dropRequests("request-chat-message")
        dropRequests("rate-chat-support")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        tapMenuSupportRow(room)
        answerRequest("request-chat-room", """{"id":"q1","type":"support"}""")
        // Only r1 carries a rate object, with active set to true.
        answerRequest("request-chat-message", """{"messages":[{"id":"m1","room_id":"q1","text":"Hello","date":5},
            {"id":"r1","room_id":"q1","text":"Rate us","type":"rate","rate":{"active":true},"date":9}]}""")

        // Activity-scoped, so this is the model the chat fills; the loop waits until it holds both
        // messages.
        val model = ViewModelProvider(room)[RoomViewModel::class.java]
        val end = System.currentTimeMillis() + 5000
        while (model.items.value.orEmpty().size < 2 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        val list = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<RoomFragment>().single().list
        // single() fails unless exactly one laid-out row has this holder class, and that row's
        // message must be r1.
        val rate = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<MarginTpslViewModel2>().single()
        assertEquals("r1", rate.message.id)

        rate.itemView.performClick()
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val sent = { pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }.filter { it.get("name").asString == "rate-chat-support" } }
        val end2 = System.currentTimeMillis() + 5000
        // Sleeps only, for up to 5 s, until the rating appears in the queue.
        while (sent().isEmpty() && System.currentTimeMillis() < end2) Thread.sleep(20)
        assertEquals(listOf("r1"), sent().map { it.getAsJsonObject("body").get("message_id").asString })
        // The refusal carries the text "Rating is closed", which the row must then show.
        answerRequest("rate-chat-support", """{"message":"Rating is closed"},"status":4000""")
        val end3 = System.currentTimeMillis() + 5000
        // itemView is cast to TextView; the loop idles for up to 5 s until its error is set.
        while ((rate.itemView as TextView).error == null && System.currentTimeMillis() < end3) ShadowLooper.idleMainLooper()
        assertEquals("Rating is closed", (rate.itemView as TextView).error?.toString())
    }
}
