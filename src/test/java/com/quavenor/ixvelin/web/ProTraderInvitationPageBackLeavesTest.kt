package com.quavenor.ixvelin.web

import android.view.View
import app.callbacks8.TradeNotifications
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.regulators.IxveLinInvitationType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pro-trader application invitation in the room opens the programme's web page; its back button (IxveLinBackClickListener) leaves it. */
@RunWith(RobolectricTestRunner::class)
class ProTraderInvitationPageBackLeavesTest {

    @Test
    fun invitationPageBackLeaves() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        TradeNotifications.handleInvitation(checkNotNull(room.tradeFragment()), IxveLinInvitationType.PRO_TRADER_PRO_TRADER_APPLICATION)
        val intent = shadowOf(room).nextStartedActivity

        val page = Robolectric.buildActivity(IxveLinWebActivity::class.java, intent).setup().get()
        page.findViewById<View>(R.id.toolbarBack)!!.performClick()

        assertTrue(page.isFinishing)
    }
}
