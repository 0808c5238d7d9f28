package com.quavenor.ixvelin.web

import android.os.Bundle
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.push.fcm.FcmService
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A pro-trader application invitation push in the room opens the programme's web page; its back button (IxveLinBackClickListener) leaves it. */
@RunWith(RobolectricTestRunner::class)
class ProTraderInvitationPageBackLeavesTest {

    @Test
    fun invitationPageBackLeaves() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val push = Bundle().apply {
            putString("google.message_id", "invitation-2")
            putString("type", "pro-trader-invitation")
            putString("invitation_type", "PRO_TRADER_PRO_TRADER_APPLICATION")
            putString("text", "You are invited")
        }
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        // The push is parsed on the io scheduler; the page opens once the room's toast has run its time.
        val toast = checkNotNull(checkNotNull(room.tradeFragment()).localToast)
        repeat(100) { if (toast.model.entity == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        val intent = shadowOf(room).nextStartedActivity

        val page = Robolectric.buildActivity(IxveLinWebActivity::class.java, intent).setup().get()
        page.findViewById<View>(R.id.toolbarBack)!!.performClick()

        assertTrue(page.isFinishing)
    }
}
