package com.quavenor.deposit_bonus.ui.notice

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * A bonus paid out while the app was closed: the server's answer of the user's bonus, the first item of the bonus
 * stream (first-commit `DepositDeferredAction` kind 0), opens the finish notice when the trade room opens.
 */
@RunWith(RobolectricTestRunner::class)
class BonusPaidBeforeRoomOpensFinishNoticeTest {

    @Test
    fun answeredPaidBonusOpensTheNotice() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("promo-codes", Feature("promo-codes", "enabled", null, null)) })
        dropRequests("get-user-deposit-bonus")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        answerRequest("get-user-deposit-bonus", """{"bonusId":8,"status":"PAID","active":false,"amount":50,"spent":50}""")
        ShadowLooper.idleMainLooper()

        assertTrue(room.supportFragmentManager.fragments.any { it is AldaFenFinishNoticeFragment })
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}
