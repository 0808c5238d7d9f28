package com.quavenor.chat.component

import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.chat.fragment.ChatFragment
import com.quavenor.chat.fragment.RoomFragment
import com.quavenor.chat.fragment.UserInfoDialog
import com.quavenor.chat.fragment.openSupportChat
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * In the trade room's chat, a tap on the sender's picture of another user's image opens that user's
 * card over the chat, which loads the user's profile and on-line status and shows them.
 */
@RunWith(RobolectricTestRunner::class)
class ChatAvatarOpensUserInfoTest {

    @Test
    fun avatarClickOpensTheSendersCard() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        openSupportChat(room, "a1", """[{"id":"p1","room_id":"a1","sender_id":66120,"date":5,"attachments":[{"id":"f1","url":"u","mime_type":"image/png"}]}]""")

        val chat = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        val list = chat.childFragmentManager.fragments.filterIsInstance<RoomFragment>().single().list
        checkNotNull((0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ViewGroup>().firstOrNull()).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()

        val card = checkNotNull(room.supportFragmentManager.findFragmentByTag(UserInfoDialog.TAG) as UserInfoDialog?)
        answerRequest("get-users-availability", """{"statuses":[{"status":"offline"}]}""")
        answerRequest("get-user-profile-client", """{"userId":66120,"userName":"Priya Raman","countryId":-1}""")
        val name = card.requireView().findViewById<TextView>(R.id.userInfoName)
        val end = System.currentTimeMillis() + 5000
        // The card shows once the user's additional KYC blocks come too: they are answered while it waits.
        while (name.text.isEmpty() && System.currentTimeMillis() < end) {
            answerSent("get-kyc-additional-blocks", """{"blocks":[]}""")
            ShadowLooper.idleMainLooper()
        }
        assertEquals("Priya Raman", name.text.toString())
        assertEquals("Offline", card.requireView().findViewById<TextView>(R.id.userInfoStatus).text.toString())
    }
}
