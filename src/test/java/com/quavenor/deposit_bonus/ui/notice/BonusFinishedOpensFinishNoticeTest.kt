/*
 * Checks that a bonus change pushed over the web socket opens the finish notice. The room first
 * gets an ACTIVE bonus as its answer. Then a deposit-bonus-changed message for the same bonusId 7,
 * now PAID, is fed straight to WebSocketHandler.handleText, and after that the notice fragment
 * must be among the room's fragments.
 */
package com.quavenor.deposit_bonus.ui.notice

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The server's word that the user's deposit bonus was paid out opens the bonus finish notice over the trade room. */
@RunWith(RobolectricTestRunner::class)
class BonusFinishedOpensFinishNoticeTest {

    @Test
    fun paidBonusOpensTheNotice() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("promo-codes", Feature("promo-codes", "enabled", null, null)) })
        dropRequests("get-user-deposit-bonus")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // The looper is not idled between this answer and the push, so the ACTIVE answer and the
        // PAID message are handled in the single idle below.
        answerRequest("get-user-deposit-bonus", """{"bonusId":7,"status":"ACTIVE","active":true,"amount":50,"spent":10}""")

        // bonusId 7 matches the answered bonus; spent 50 of 50 and active false come with status
        // PAID.
        WebSocketHandler.handleText("""{"name":"deposit-bonus-changed","msg":{"bonusId":7,"status":"PAID","active":false,"amount":50,"spent":50}}""", false)
        ShadowLooper.idleMainLooper()

        assertTrue(room.supportFragmentManager.fragments.any { it is AldaFenFinishNoticeFragment })
        // Closes the notice through the popup repository's current dialog.
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}
