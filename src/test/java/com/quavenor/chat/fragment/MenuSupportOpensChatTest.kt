package com.quavenor.chat.fragment

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.chat.response.ChatRoomType
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A click on the menu's "Support" row opens the chat on the support room over the trade room. */
@RunWith(RobolectricTestRunner::class)
class MenuSupportOpensChatTest {

    @Test
    fun supportItemOpensTheSupportChat() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = checkNotNull(room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment?)

        // The rows come together on background threads, then are shown on the main one.
        var row: android.view.View? = null
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            row = menu.requireView().findViewWithTag("Support")
            if (row != null) break
            Thread.sleep(20)
        }
        checkNotNull(row).performClick()
        ShadowLooper.idleMainLooper()

        val chat = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        assertEquals(ChatRoomType.SUPPORT.serverValue, chat.requireArguments().getString(ChatFragment.ARG_ROOM_TYPE))
    }
}

/** Opens the trade room's menu and taps its "Support" row, once the menu shows it. */
fun tapMenuSupportRow(room: LanteRelActivity) {
    checkNotNull(room.tradeFragment()).menuButton.performClick()
    ShadowLooper.idleMainLooper()
    val menu = checkNotNull(room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment?)
    var row: android.view.View? = null
    for (i in 0 until 250) {
        ShadowLooper.idleMainLooper()
        row = menu.requireView().findViewWithTag("Support") ?: run { Thread.sleep(20); null }
        if (row != null) break
    }
    checkNotNull(row).performClick()
}

/** Opens the support chat from the menu and answers its room [roomId] and the room's [messages] (a JSON list) as the server would. */
fun openSupportChat(room: LanteRelActivity, roomId: String, messages: String) {
    listOf("request-chat-room", "request-chat-message").forEach { ServerRequest.forget(it); dropRequests(it) }
    tapMenuSupportRow(room)
    answerRequest("request-chat-room", """{"id":"$roomId","type":"support"}""")
    answerRequest("request-chat-message", """{"messages":$messages}""")
    ShadowLooper.idleMainLooper()
}
