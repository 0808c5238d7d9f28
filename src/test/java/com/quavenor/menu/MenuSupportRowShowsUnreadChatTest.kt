/*
 * Checks that a support message the user didn't send reaches the menu's "Support" row as a badge.
 * Cached and pending chat requests are cleared first, so this menu sends fresh ones. The test
 * answers them with one support room and its one message, then polls until the row's badge is
 * visible. The shared account is read first and set back in finally, so later tests see it as it
 * was.
 */
package com.quavenor.menu

import android.view.View
import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A support message the user hasn't sent, as the chat service reports it, shows as one unread on the menu's "Support" row. */
@RunWith(RobolectricTestRunner::class)
class MenuSupportRowShowsUnreadChatTest {

    @Test
    fun unreadSupportMessageShowsOnTheSupportRow() {
        val account = CoreApp.account()
        // Other menus keep the rooms' answer and leave their requests unanswered.
        ServerRequest.forget("request-chat-rooms")
        ServerRequest.forget("request-chat-message")
        dropRequests("request-chat-rooms")
        dropRequests("request-chat-message")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment

            // One room of type support whose last message is m1, the same message listed in the
            // next answer.
            answerRequest("request-chat-rooms", """[{"id":"s1","type":"support","name":"Support","last_message":{"id":"m1","room_id":"s1","text":"Hello","date":5}}]""")
            // The only message, from sender 7 rather than the user, so exactly one message counts
            // as unread.
            answerRequest("request-chat-message", """{"messages":[{"id":"m1","room_id":"s1","sender_id":7,"text":"Hello","date":5}]}""")

            var badge: TextView? = null
            // Up to 250 looks, 20 ms apart (about five seconds), until the badge is visible; the
            // asserts below then run on the last badge found.
            for (i in 0 until 250) {
                ShadowLooper.idleMainLooper()
                badge = menu.requireView().findViewWithTag<View>("Support")?.findViewById(R.id.badge)
                if (badge?.visibility == View.VISIBLE) break
                Thread.sleep(20)
            }
            assertEquals(View.VISIBLE, checkNotNull(badge).visibility)
            // One unread message in the answer, so the badge text is "1".
            assertEquals("1", badge.text.toString())
        } finally {
            CoreApp.setAccount(account)
        }
    }
}
