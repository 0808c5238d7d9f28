/*
 * Checks the deposit chat hint from request to tap. Three features are turned on through the
 * FeatureStore behind CoreServices.features(), and the deposit activity is opened from the trade
 * room's deep link. The test answers get-deposit-chat-hint, polls the deposit's fragments until
 * the hint has a view, reads its text, taps it and expects one support chat. The finally clears
 * the features and forgets the hint request.
 */
package com.quavenor.depositchathint.ui.hint

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.chat.passcode.FeatureStore
import com.quavenor.activity.LanteRelActivity
import com.quavenor.chat.fragment.ChatFragment
import com.quavenor.core.CoreServices
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.chat.response.ChatRoomType
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * With the deposit chat hint and the support chat on, the deposit asks the server for its chat hint
 * ("get-deposit-chat-hint"); the hint answered pops up over the deposit with its text, and a tap on
 * it opens the support chat.
 */
@RunWith(RobolectricTestRunner::class)
class DepositChatHintOpensSupportChatTest {

    @Test
    fun answeredHintShowsAndItsTapOpensTheSupportChat() {
        // The cast to FeatureStore gives both load here and clear in the finally.
        val features = CoreServices.features() as FeatureStore
        features.load(SnapshotStateMap<String, Feature>().apply {
            listOf("deposit", "deposit-chat-hint", "support-chat").forEach { put(it, Feature(it, "enabled", null, null)) }
        })
        // Forgets the hint request before the deposit opens, so the text shown comes from the
        // answer below.
        ServerRequest.forget("get-deposit-chat-hint")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("card", "EUR"))
            ShadowLooper.idleMainLooper()
            val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            answerRequest("get-deposit-chat-hint", """{"text":"Any trouble with the deposit? Ask our support"}""")
            var hint: DepositChatHintFragment? = null
            val end = System.currentTimeMillis() + 5000
            // The loop waits for the hint's view, not just the fragment, because the text is read
            // from that view. Each pass also sleeps 20 ms, so at most about 250 passes fit in the
            // five seconds.
            while (hint?.view == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(); Thread.sleep(20)
                hint = deposit.supportFragmentManager.findFragmentByTag(DepositChatHintFragment.TAG) as DepositChatHintFragment?
            }
            // checkNotNull throws IllegalStateException if the five seconds pass with no hint.
            val text = checkNotNull(hint).requireView().findViewById<android.widget.TextView>(com.quavenor.R.id.hintText)
            assertEquals("Any trouble with the deposit? Ask our support", text.text.toString())

            (text.parent as android.view.View).performClick()
            ShadowLooper.idleMainLooper()
            // single() fails on zero chats or on more than one, so the tap must open exactly one.
            val chat = deposit.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
            // The room type argument must equal SUPPORT's server value.
            assertEquals(ChatRoomType.SUPPORT.serverValue, chat.requireArguments().getString(ChatFragment.ARG_ROOM_TYPE))
        } finally {
            features.clear()
            ServerRequest.forget("get-deposit-chat-hint")
        }
    }
}
