/*
 * Checks how one support-chat message with four attachments is shown and tapped. openSupportChat
 * opens room "s1" with message m9 from sender 7018, and each attachment must yield its own
 * AttachmentItem row, including the one without a mime_type. A tap on the VideoItem row must queue
 * a "deny-chat-support-bot" socket message for m9. That message is read by reflection from
 * WebSocketHandler's private static "pending" queue. A tap on the first child of the FileItem row
 * must then open UserInfoDialog.
 */
package com.quavenor.chat.component

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.AttachmentItem
import app.chat.ui.FileItem
import app.chat.ui.VideoItem
import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.chat.fragment.ChatFragment
import com.quavenor.chat.fragment.RoomFragment
import com.quavenor.chat.fragment.UserInfoDialog
import com.quavenor.chat.fragment.openSupportChat
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import java.util.Queue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** In the support chat, attachments show as rows by MIME type; a tap on a video row asks for a person; a row sender's picture opens the sender's card. */
@RunWith(RobolectricTestRunner::class)
class AttachmentRowTapsDenyBotAndOpenSenderTest {

    @Test
    fun attachmentRowsDenyTheBotAndOpenTheSender() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        openSupportChat(room, "s1", """[{"id":"m9","room_id":"s1","sender_id":7018,"date":5,"attachments":[{"id":"v","url":"u","mime_type":"video/mp4"},
            {"id":"f","url":"u","mime_type":"application/pdf"},{"id":"a","url":"u"},{"id":"o","url":"u","mime_type":"audio/ogg"}]}]""")

        val chat = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        val list = chat.childFragmentManager.fragments.filterIsInstance<RoomFragment>().single().list
        // The view holders of the rows currently laid out, in layout order.
        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
        assertEquals(4, rows.count { it is AttachmentItem })
        rows.first { it is VideoItem }.itemView.performClick()
        // get(null) reads the static field; each queued entry is a JSON string whose "msg" object
        // carries the name and body.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val deny = { pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }.filter { it.get("name").asString == "deny-chat-support-bot" } }
        val end = System.currentTimeMillis() + 5000
        // Only sleeps, without idling the looper, for up to 5 s until the send appears in the
        // queue.
        while (deny().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        // Exactly one deny message, naming m9, the message that owns the tapped video.
        assertEquals(listOf("m9"), deny().map { it.getAsJsonObject("body").get("message_id").asString })
        answerRequest("deny-chat-support-bot", """{"success":true}""")

        ((rows.first { it is FileItem }.itemView as ViewGroup).getChildAt(0)).performClick()
        ShadowLooper.idleMainLooper()
        // The FileItem row's first child is its sender's picture; one looper idle must be enough
        // for the card to be added under UserInfoDialog.TAG.
        assertNotNull(room.supportFragmentManager.findFragmentByTag(UserInfoDialog.TAG))
        // The card's availability and profile requests are answered after the check.
        answerRequest("get-users-availability", """{"statuses":[]}""")
        answerRequest("get-user-profile-client", """{"userId":7018}""")
    }
}
