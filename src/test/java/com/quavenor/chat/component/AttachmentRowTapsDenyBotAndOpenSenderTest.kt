package com.quavenor.chat.component

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.AttachmentItem
import app.chat.ui.FileItem
import app.chat.ui.VideoItem
import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.chat.fragment.ChatFragment
import com.quavenor.chat.fragment.RoomFragment
import com.quavenor.chat.fragment.UserInfoDialog
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.core.microservices.chat.response.ChatMessageAttachment
import com.quavenor.core.microservices.chat.response.ChatRoomType
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/** In the support chat, attachments show as rows by MIME type; a tap on a video row asks for a person; a row sender's picture opens the sender's card. */
@RunWith(RobolectricTestRunner::class)
class AttachmentRowTapsDenyBotAndOpenSenderTest {

    @Test
    fun attachmentRowsDenyTheBotAndOpenTheSender() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        IDialogRouter.getInstance().show(checkNotNull(room.tradeFragment()), ChatFragment.getNavigatorEntry(ChatRoomType.SUPPORT), LanteRelActivity.CONTAINER_ID)
        ShadowLooper.idleMainLooper()
        val files = listOf(ChatMessageAttachment("v", null, "u", "video/mp4"), ChatMessageAttachment("f", null, "u", "application/pdf"), ChatMessageAttachment("a", null, "u", null), ChatMessageAttachment("o", null, "u", "audio/ogg"))
        ViewModelProvider(room)[RoomViewModel::class.java].updateMessages(listOf(ChatMessage(id = "m9", roomId = "s1", senderId = 7018, time = 5, attachments = files)), null)
        ShadowLooper.idleMainLooper()

        val chat = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        val list = chat.childFragmentManager.fragments.filterIsInstance<RoomFragment>().single().list
        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
        assertEquals(4, rows.count { it is AttachmentItem })
        rows.first { it is VideoItem }.itemView.performClick()
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val deny = { pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }.filter { it.get("name").asString == "deny-chat-support-bot" } }
        val end = System.currentTimeMillis() + 5000
        while (deny().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(listOf("m9"), deny().map { it.getAsJsonObject("body").get("message_id").asString })
        answerRequest("deny-chat-support-bot", """{"success":true}""")

        ((rows.first { it is FileItem }.itemView as ViewGroup).getChildAt(0)).performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(room.supportFragmentManager.findFragmentByTag(UserInfoDialog.TAG))
        answerRequest("get-users-availability", """{"statuses":[]}""")
        answerRequest("get-user-profile-client", """{"userId":7018}""")
    }
}
