/*
 * Opens the support chat for room 7302 with answers that let the user write: not banned, and a
 * volume of 120 over the room's required 100. It waits until the ban status reaches the shared
 * ChatStateHolder. Then it pushes a ban of the current user over the socket and checks that the
 * input and the send button turn disabled. The shared chat state outlives the activity, so it is
 * saved first and put back in finally.
 */
package com.quavenor.chat.fragment

import app.chat.indicators.ChatStateHolder
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.menu.MenuFragment
import com.quavenor.service.WebSocketHandler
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
 * A ban of the user that the chat service pushes while the support chat is open ("chat-ban-status-changed",
 * first-commit ChatBanStatusProvider) takes the input from the user at once.
 */
@RunWith(RobolectricTestRunner::class)
class SupportChatBanPushDisablesInputTest {

    @Test
    fun pushedBanDisablesTheInput() {
        // Saved so the finally block can put the shared state back for other tests.
        val before = ChatStateHolder.chatStateLiveData.value
        try {
            // Clears the five requests the chat sends on opening, so the answers below go to this
            // activity's requests.
            for (name in listOf("request-chat-room", "request-chat-message", "get-chat-ban-status", "get-trading-volume", "get-chat-required-trading-volume")) {
                ServerRequest.forget(name)
                dropRequests(name)
            }
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // The steps up to the row's click repeat tapMenuSupportRow inline.
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = checkNotNull(room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment?)
            var row: android.view.View? = null
            // Up to 250 tries with a 20 ms sleep whenever the row is missing, about five seconds
            // in all.
            for (i in 0 until 250) {
                ShadowLooper.idleMainLooper()
                row = menu.requireView().findViewWithTag("Support") ?: run { Thread.sleep(20); null }
                if (row != null) break
            }
            checkNotNull(row).performClick()
            answerRequest("request-chat-room", """{"id":"7302","type":"support"}""")
            answerRequest("request-chat-message", """{"messages":[]}""")
            // The ban status is keyed by the room id as a string, here false for the room.
            answerRequest("get-chat-ban-status", """{"7302":false}""")
            answerRequest("get-trading-volume", """{"amount":120.0}""")
            // The required 100 is below the user's 120, so volume alone doesn't block writing.
            answerRequest("get-chat-required-trading-volume", """[{"room_id":7302,"amount":100.0}]""")
            val screen = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<RoomFragment>().single()
            val shown = System.currentTimeMillis() + 5000
            // The room's key in the shared ban status shows the answers have been taken, so the
            // enabled check that follows comes after them.
            while (ChatStateHolder.chatStateLiveData.value?.banStatus?.containsKey("7302") != true && System.currentTimeMillis() < shown) {
                ShadowLooper.idleMainLooper(); Thread.sleep(20)
            }
            // Before the push, the user may write.
            assertTrue(screen.input.isEnabled)

            // The pushed entry carries the current account's user id, so the ban is about this
            // user.
            val me = CoreServices.getAccount().userId
            // Fed straight to the socket handler as a received text.
            WebSocketHandler.handleText("""{"name":"chat-ban-status-changed","msg":{"payload":[{"user_id":$me,"is_banned":true}]}}""", false)
            val end = System.currentTimeMillis() + 5000
            // Polls while the input stays enabled, idling and sleeping, for at most five seconds.
            while (screen.input.isEnabled && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
            assertFalse(screen.input.isEnabled)
            assertFalse(screen.sendButton.isEnabled)
        } finally {
            // Runs even when an assertion fails.
            ChatStateHolder.chatStateLiveData.value = before
        }
    }
}
