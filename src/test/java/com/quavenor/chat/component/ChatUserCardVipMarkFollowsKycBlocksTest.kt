/*
 * Checks that the user card opened from a chat sender's picture reports isVip false when the
 * additional KYC blocks switch ALLOW_SHOW_VIP_BLOCK off. The test opens a support chat with one
 * image message from 66137 and taps the first child of the first ViewGroup row. It then answers
 * the card's availability, profile and KYC-block requests. It waits for the name to show and reads
 * the card view model's userInfo directly.
 */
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
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The card of a VIP chat user, opened from the sender's picture, leaves out the VIP mark while the user's
 * additional KYC blocks keep the VIP block off (first-commit DispatchFunction2 kind 6).
 */
@RunWith(RobolectricTestRunner::class)
class ChatUserCardVipMarkFollowsKycBlocksTest {

    @Test
    fun vipBlockOffHidesTheVipMark() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        openSupportChat(room, "a1", """[{"id":"p37","room_id":"a1","sender_id":66137,"date":5,"attachments":[{"id":"f37","url":"u","mime_type":"image/png"}]}]""")
        val list = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<RoomFragment>().single().list
        // Child 0 of the row is the sender's picture; checkNotNull fails if no row is a ViewGroup.
        checkNotNull((0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ViewGroup>().firstOrNull()).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()

        val card = checkNotNull(room.supportFragmentManager.findFragmentByTag(UserInfoDialog.TAG) as UserInfoDialog?)
        answerRequest("get-users-availability", """{"statuses":[{"status":"online"}]}""")
        // The profile carries "flag":true, so the false isVip below has to come from the block
        // answered next.
        answerRequest("get-user-profile-client", """{"userId":66137,"userName":"Ines Moreau","countryId":-1,"flag":true}""")
        answerRequest("get-kyc-additional-blocks", """{"blocks":[{"id":"ALLOW_SHOW_VIP_BLOCK","isEnabled":false}]}""")
        val name = card.requireView().findViewById<TextView>(R.id.userInfoName)
        val end = System.currentTimeMillis() + 5000
        // Idles without sleeping, for up to 5 s, until the name fills.
        while (name.text.isEmpty() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertFalse(checkNotNull(card.viewModel.userInfo.value).isVip)
    }
}
