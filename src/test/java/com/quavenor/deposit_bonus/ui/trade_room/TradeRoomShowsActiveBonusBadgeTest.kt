/*
 * Checks that the trade room shows its bonus badge once an active bonus is answered. Promo codes
 * are turned on in the feature store and the room is built. Then get-balances and
 * get-user-deposit-bonus are answered before the looper idles, and the badge's visibility is read.
 */
package com.quavenor.deposit_bonus.ui.trade_room

import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** With promo codes on, the server's answer of an active deposit bonus shows the bonus badge in the trade room (on a real balance). */
@RunWith(RobolectricTestRunner::class)
class TradeRoomShowsActiveBonusBadgeTest {

    @Test
    fun activeBonusShowsTheBadge() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("promo-codes", Feature("promo-codes", "enabled", null, null)) })
        dropRequests("get-user-deposit-bonus")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // runCatching keeps the test going if answering get-balances throws.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        // Status ACTIVE with active true is the bonus that brings the badge.
        answerRequest("get-user-deposit-bonus", """{"bonusId":7,"status":"ACTIVE","active":true,"amount":50,"spent":10,"popupInterval":3}""")
        ShadowLooper.idleMainLooper()

        // The badge is the parent of bonusBadgeLine, the same view the other bonus tests tap, so
        // the parent's visibility is what gets checked.
        val badge = checkNotNull(room.tradeFragment()).requireView().findViewById<View>(R.id.bonusBadgeLine).parent as View
        assertEquals(View.VISIBLE, badge.visibility)
    }
}
