/*
 * Opens the support chat from the menu and answers its room and two messages: a plain one and an
 * active rate one. It then taps the rate row, answers the rating as not done and checks that the
 * answer's message becomes the row's error text. Each wait idles the main looper for at most five
 * seconds. The rows are reached through the activity's RoomViewModel and through the ChatFragment
 * and RoomFragment nested in it.
 */
package com.quavenor.chat.component

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.chat.ui.MarginTpslViewModel2
import com.quavenor.activity.LanteRelActivity
import com.quavenor.chat.fragment.ChatFragment
import com.quavenor.chat.fragment.RoomFragment
import com.quavenor.chat.fragment.tapMenuSupportRow
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A rating that the chat service answers as not done ("success": false) is a refusal: its message shows on the rate row
 * (first-commit IndexedMapper kind 4, then ChatActionHandler kind 0).
 */
@RunWith(RobolectricTestRunner::class)
class SupportChatUnsuccessfulRatingShowsItsMessageTest {

    @Test
    fun unsuccessfulRatingShowsItsMessage() {
        // Clears earlier answers and queued requests for the room, its messages and the rating, so
        // the answers below go to the requests this activity sends.
        ServerRequest.forget("request-chat-room")
        dropRequests("request-chat-room")
        dropRequests("request-chat-message")
        dropRequests("rate-chat-support")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        tapMenuSupportRow(room)
        answerRequest("request-chat-room", """{"id":"q7","type":"support"}""")
        // The second message has type rate and an active rate object, which makes it the row the
        // test clicks.
        answerRequest("request-chat-message", """{"messages":[{"id":"m7","room_id":"q7","text":"Hello","date":5},
            {"id":"r7","room_id":"q7","text":"Rate us","type":"rate","rate":{"active":true},"date":9}]}""")

        val model = ViewModelProvider(room)[RoomViewModel::class.java]
        val end = System.currentTimeMillis() + 5000
        // Two items, one for each answered message, mean the list has been given both rows before
        // its children are read.
        while (model.items.value.orEmpty().size < 2 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        val list = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<RoomFragment>().single().list
        // Maps each shown child to its view holder and keeps the one of the rate row's type;
        // single() fails if there is none or more than one.
        val rate = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<MarginTpslViewModel2>().single()

        // The click sends the rating, which the next line answers.
        rate.itemView.performClick()
        answerRequest("rate-chat-support", """{"success":false,"message":"Already rated"}""")
        val end2 = System.currentTimeMillis() + 5000
        // Polls until the refusal sets an error on the row's TextView, for up to five seconds.
        while ((rate.itemView as TextView).error == null && System.currentTimeMillis() < end2) ShadowLooper.idleMainLooper()
        assertEquals("Already rated", (rate.itemView as TextView).error?.toString())
    }
}
