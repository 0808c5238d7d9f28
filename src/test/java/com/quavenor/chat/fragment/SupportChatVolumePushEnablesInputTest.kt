/*
 * Opens the support chat for room 7311 for a user who is not banned but has a volume of 40, under
 * the room's required 100, so the input starts disabled. It then pushes trading-volume-updated
 * with 150 over the socket and waits for the input and the send button to become enabled. The
 * shared ChatStateHolder value is saved first and restored in finally, because it outlives the
 * activity.
 */
package com.quavenor.chat.fragment

import app.chat.indicators.ChatStateHolder
import com.quavenor.activity.LanteRelActivity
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
 * The user's trading volume that the server pushes after a deal ("trading-volume-updated", first-commit
 * RetryStreamSupplier kind 1) lets a user short of the support room's required volume write there.
 */
@RunWith(RobolectricTestRunner::class)
class SupportChatVolumePushEnablesInputTest {

    @Test
    fun pushedVolumeEnablesTheInput() {
        val before = ChatStateHolder.chatStateLiveData.value
        try {
            // Clears the five requests the chat sends on opening, so the answers below go to this
            // activity's requests.
            for (name in listOf("request-chat-room", "request-chat-message", "get-chat-ban-status", "get-trading-volume", "get-chat-required-trading-volume")) {
                ServerRequest.forget(name)
                dropRequests(name)
            }
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = checkNotNull(room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment?)
            var row: android.view.View? = null
            // Up to 250 tries with a 20 ms sleep while the row is missing, as in
            // tapMenuSupportRow.
            for (i in 0 until 250) {
                ShadowLooper.idleMainLooper()
                row = menu.requireView().findViewWithTag("Support") ?: run { Thread.sleep(20); null }
                if (row != null) break
            }
            checkNotNull(row).performClick()
            answerRequest("request-chat-room", """{"id":"7311","type":"support"}""")
            answerRequest("request-chat-message", """{"messages":[]}""")
            answerRequest("get-chat-ban-status", """{"7311":false}""")
            // 40 is under the required 100, which is what keeps the user from writing.
            answerRequest("get-trading-volume", """{"amount":40.0}""")
            answerRequest("get-chat-required-trading-volume", """[{"room_id":7311,"amount":100.0}]""")
            val screen = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<RoomFragment>().single()
            val shown = System.currentTimeMillis() + 5000
            // The room's key in the shared ban status shows the answers have been taken.
            while (ChatStateHolder.chatStateLiveData.value?.banStatus?.containsKey("7311") != true && System.currentTimeMillis() < shown) {
                ShadowLooper.idleMainLooper(); Thread.sleep(20)
            }
            // One more idle lets the screen apply the state before the disabled check.
            ShadowLooper.idleMainLooper()
            assertFalse(screen.input.isEnabled)

            // 150 is over the required 100, so the pushed volume alone should allow writing.
            WebSocketHandler.handleText("""{"name":"trading-volume-updated","msg":{"amount":150.0}}""", false)
            val end = System.currentTimeMillis() + 5000
            // Polls while the input is still disabled, for at most five seconds.
            while (!screen.input.isEnabled && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
            assertTrue(screen.input.isEnabled)
            assertTrue(screen.sendButton.isEnabled)
        } finally {
            // Puts the shared chat state back even when an assertion fails.
            ChatStateHolder.chatStateLiveData.value = before
        }
    }
}
