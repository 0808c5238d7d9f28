/*
 * Checks that a support room listed by "request-chat-rooms" without a last_message gets its
 * subtitle filled from "request-chat-message". The test opens the menu from the trade fragment,
 * waits for the row tagged "Support" and taps it. It then answers the room list and reads the
 * first row of the MicroRoomListFragment's RecyclerView inside ChatFragment. The message answer is
 * repeated with answerSent on each poll pass until the subtitle shows. The saved account is put
 * back in finally.
 */
package com.quavenor.chat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.chat.fragment.ChatFragment
import com.quavenor.core.CoreApp
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A room that the chat service lists without its last message shows it in the support chat's room list once it is loaded. */
@RunWith(RobolectricTestRunner::class)
class SupportChatRoomListLoadsLastMessageTest {

    @Test
    fun roomWithoutLastMessageShowsItOnceLoaded() {
        // Kept so the finally block can restore it, whatever the chat screens did to the account.
        val account = CoreApp.account()
        ServerRequest.forget("request-chat-rooms")
        ServerRequest.forget("request-chat-message")
        dropRequests("request-chat-rooms")
        dropRequests("request-chat-message")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            var row: View? = null
            // Up to 250 passes of 20 ms, about 5 s, for the menu to draw its Support row.
            for (i in 0 until 250) {
                ShadowLooper.idleMainLooper()
                row = menu.requireView().findViewWithTag("Support")
                if (row != null) break
                Thread.sleep(20)
            }
            // checkNotNull throws IllegalStateException here if the row never appeared.
            checkNotNull(row).performClick()
            ShadowLooper.idleMainLooper()

            // The only room has no last_message, so its subtitle starts empty.
            answerRequest("request-chat-rooms", """[{"id":"r7-support","type":"support","name":"Support"}]""")
            val chat = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
            val list = chat.childFragmentManager.fragments.filterIsInstance<MicroRoomListFragment>().single().requireView()
                .findViewById<RecyclerView>(R.id.recyclerView)
            // Yields "" when the list has no first child or the child has no subtitle view, which
            // the loop below treats as not loaded yet.
            val subtitle = { list.getChildAt(0)?.findViewById<TextView>(R.id.micro_room_subtitle)?.text?.toString().orEmpty() }
            val end = System.currentTimeMillis() + 5000
            while (subtitle().isEmpty() && System.currentTimeMillis() < end) {
                // Re-answered on every pass rather than once; the loop stops at the first
                // non-empty subtitle or after 5 s.
                answerSent("request-chat-message", """{"messages":[{"id":"s1","room_id":"r7-support","text":"How can we help?","date":5}]}""")
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            assertEquals("How can we help?", subtitle())
        } finally {
            ServerRequest.forget("request-chat-rooms")
            ServerRequest.forget("request-chat-message")
            dropRequests("request-chat-message")
            CoreApp.setAccount(account)
        }
    }
}
