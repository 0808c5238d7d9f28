package com.quavenor.chat.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.quavenor.activity.LanteRelActivity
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

/** The support chat follows the chat service's typing news of its room: the room shows someone typing. */
@RunWith(RobolectricTestRunner::class)
class SupportChatShowsTypingTest {

    @Test
    fun typingNewsOfTheRoomShowsATypingUser() {
        // Other chat tests keep the room's answer and leave their rooms' requests unanswered.
        ServerRequest.forget("request-chat-room")
        dropRequests("request-chat-room")
        dropRequests("request-chat-message")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        tapMenuSupportRow(room)
        answerRequest("request-chat-room", """{"id":"t1","type":"support"}""")
        val model = ViewModelProvider(room)[RoomViewModel::class.java]
        val end = System.currentTimeMillis() + 5000
        while (model.roomIdInternal != "t1" && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // The room's messages are asked for once the room is followed, typing news included.
        answerRequest("request-chat-message", """{"messages":[]}""")

        WebSocketHandler.handleText("""{"name":"chat-typing","msg":{"payload":{"id":"other"}}}""", false)
        WebSocketHandler.handleText("""{"name":"chat-typing","msg":{"payload":{"id":"t1"}}}""", false)
        val end2 = System.currentTimeMillis() + 5000
        while (model.typingUsers.value.isNullOrEmpty() && System.currentTimeMillis() < end2) ShadowLooper.idleMainLooper()
        assertEquals(1, model.typingUsers.value?.size)
    }
}
