/*
 * Runs one scenario for the "poll", "gift" and "sticker" message types, each checked against its
 * own view holder class. tapRow clears earlier room and message state and opens the support chat
 * from the trade room's menu. It answers the room and its two messages, then waits for exactly one
 * row of the given holder class. A tap on that row must queue one "deny-chat-support-bot" socket
 * message naming the typed message. That message is read from WebSocketHandler's private static
 * "pending" queue.
 */
package com.quavenor.chat.component

import app.chat.ui.GiftItem
import app.chat.ui.PollItem
import app.chat.ui.StickerItem
import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.chat.fragment.ChatFragment
import com.quavenor.chat.fragment.RoomFragment
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.menu.MenuFragment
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
 * In the support chat, the service's "poll", "gift" and "sticker" messages show as their own rows
 * (the first-commit MessageClickListener9, 12 and 19 kinds); a tap on one hands the message to the
 * room's message handler, which asks the support for a person.
 */
@RunWith(RobolectricTestRunner::class)
class SupportChatPollGiftStickerRowsTest {

    @Test
    fun pollRowTapAsksForAPerson() = tapRow("poll", PollItem::class.java)

    @Test
    fun giftRowTapAsksForAPerson() = tapRow("gift", GiftItem::class.java)

    @Test
    fun stickerRowTapAsksForAPerson() = tapRow("sticker", StickerItem::class.java)

    /**
     * holder is matched with isInstance, so a subclass of the given class also counts.
     */
    private fun tapRow(type: String, holder: Class<*>) {
        // Clears any state for these request names left by an earlier case, before the activity is
        // built.
        ServerRequest.forget("request-chat-room")
        dropRequests("request-chat-room")
        dropRequests("request-chat-message")
        dropRequests("deny-chat-support-bot")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = checkNotNull(room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment?)
        var support: android.view.View? = null
        val shown = System.currentTimeMillis() + 5000
        while (support == null && System.currentTimeMillis() < shown) {
            ShadowLooper.idleMainLooper()
            support = menu.requireView().findViewWithTag("Support") ?: run { Thread.sleep(20); null }
        }
        checkNotNull(support).performClick()
        // The room id follows the type, for example "gift-room" in the gift case.
        answerRequest("request-chat-room", """{"id":"$type-room","type":"support"}""")
        // m1 is a plain text message; the second one, for example "poll-1" with type "poll", is
        // the message whose row is tested.
        answerRequest("request-chat-message", """{"messages":[{"id":"m1","room_id":"$type-room","text":"Hello","date":5},
            {"id":"$type-1","room_id":"$type-room","text":"A $type","type":"$type","date":9}]}""")

        val list = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<RoomFragment>().single().list
        // Recomputed on each call, so the loop below sees rows as they are laid out.
        val rows = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filter { holder.isInstance(it) } }
        val end = System.currentTimeMillis() + 5000
        while (rows().isEmpty() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        // single() fails if the typed message drew no row, or more than one row, of the holder
        // class.
        val row = rows().single()

        row.itemView.performClick()
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val deny = { pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }.filter { it.get("name").asString == "deny-chat-support-bot" } }
        val end2 = System.currentTimeMillis() + 5000
        while (deny().isEmpty() && System.currentTimeMillis() < end2) Thread.sleep(20)
        // In the sticker case, for example, the only deny message must name "sticker-1".
        assertEquals(listOf("$type-1"), deny().map { it.getAsJsonObject("body").get("message_id").asString })
        // The deny request is answered after the check.
        answerRequest("deny-chat-support-bot", """{"success":true}""")
    }
}
