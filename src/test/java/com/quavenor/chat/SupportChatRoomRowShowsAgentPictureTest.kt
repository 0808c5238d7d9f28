/*
 * Checks which picture the support room's row takes: the list's SupportRoomViewModel must end up
 * with the avatar of the sender who is not the current user. The test opens the support chat from
 * the menu and answers the room list with one support room. It then answers the message request
 * with two messages, one from the current user and one from another sender. The view model is
 * taken with the MicroRoomListFragment as owner, so it is the instance the list itself uses. Its
 * avatarUrl is polled until it is set.
 */
package com.quavenor.chat

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.quavenor.activity.LanteRelActivity
import com.quavenor.chat.fragment.ChatFragment
import com.quavenor.chat.viewmodel.SupportRoomViewModel
import com.quavenor.core.CoreServices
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

/**
 * The support room's row in the chat's room list takes its agent's picture: that of the first other sender among
 * the room's newest messages (first-commit SupportRoomViewModelFactory, SwitchFunction kind 6).
 */
@RunWith(RobolectricTestRunner::class)
class SupportChatRoomRowShowsAgentPictureTest {

    @Test
    fun supportRowTakesTheAgentsPicture() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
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
            // A 5 s deadline for the menu's Support row to appear.
            val shown = System.currentTimeMillis() + 5000
            while (row == null && System.currentTimeMillis() < shown) {
                ShadowLooper.idleMainLooper()
                // The elvis branch sleeps 20 ms only when the row is missing and yields null, so
                // the loop goes on; a found row ends it without a sleep.
                row = menu.requireView().findViewWithTag("Support") ?: run { Thread.sleep(20); null }
            }
            checkNotNull(row).performClick()
            ShadowLooper.idleMainLooper()

            answerRequest("request-chat-rooms", """[{"id":"r9-support","type":"support","name":"Support",
                "last_message":{"id":"s0","room_id":"r9-support","text":"Hi","date":3}}]""")
            // The current user's id becomes the sender of message s1, so s2 from 4410 is the only
            // other sender.
            val me = CoreServices.getAccount().userId
            val list = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<MicroRoomListFragment>().single()
            val agent = ViewModelProvider(list)[SupportRoomViewModel::class.java]
            val end = System.currentTimeMillis() + 5000
            // answerSent is repeated on each pass until avatarUrl leaves null or 5 s pass.
            while (agent.avatarUrl.value == null && System.currentTimeMillis() < end) {
                answerSent("request-chat-message", """{"messages":[
                    {"id":"s1","room_id":"r9-support","sender_id":$me,"avatar_url":"https://cdn.test/me.png","text":"Hello","date":5},
                    {"id":"s2","room_id":"r9-support","sender_id":4410,"avatar_url":"https://cdn.test/agent.png","text":"How can we help?","date":9}]}""")
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            // The current user's own me.png must not be chosen, even though its message s1 comes
            // first in the answer.
            assertEquals("https://cdn.test/agent.png", agent.avatarUrl.value)
        } finally {
            ServerRequest.forget("request-chat-rooms")
            ServerRequest.forget("request-chat-message")
            dropRequests("request-chat-message")
        }
    }
}
