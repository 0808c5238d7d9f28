/*
 * Opens the support chat for room 7301 and checks that the input is enabled before any ban status
 * is known. It then answers the ban status as banned, with a volume of 120 over the required 100,
 * and waits until the input and the send button turn disabled. The ban is the only answer that
 * could disable them.
 */
package com.quavenor.chat.fragment

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The support chat asks the chat service whether the user may write in its room (ban status, trading
 * volume, the room's required volume); a user the service says is banned in that room can't type a message.
 */
@RunWith(RobolectricTestRunner::class)
class SupportChatBannedUserCannotWriteTest {

    @Test
    fun banInTheRoomDisablesTheInput() {
        // The same five requests the chat sends on opening are cleared, so the answers below go to
        // this activity's requests.
        for (name in listOf("request-chat-room", "request-chat-message", "get-chat-ban-status", "get-trading-volume", "get-chat-required-trading-volume")) {
            ServerRequest.forget(name)
            dropRequests(name)
        }
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        tapMenuSupportRow(room)
        answerRequest("request-chat-room", """{"id":"7301","type":"support"}""")
        answerRequest("request-chat-message", """{"messages":[]}""")
        val chat = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        val screen = chat.childFragmentManager.fragments.filterIsInstance<RoomFragment>().single()
        // Checked right after the room and its messages are answered, before any ban answer.
        assertTrue(screen.input.isEnabled)

        // True for the room means the user is banned there.
        answerRequest("get-chat-ban-status", """{"7301":true}""")
        // A volume above the room's required one leaves the ban as the only reason to disable the
        // input.
        answerRequest("get-trading-volume", """{"amount":120.0}""")
        answerRequest("get-chat-required-trading-volume", """[{"room_id":7301,"amount":100.0}]""")
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds while the input is still enabled.
        while (screen.input.isEnabled && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertFalse(screen.input.isEnabled)
        assertFalse(screen.sendButton.isEnabled)
    }
}
