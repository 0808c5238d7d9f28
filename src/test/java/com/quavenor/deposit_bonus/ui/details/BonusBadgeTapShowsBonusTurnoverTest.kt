/*
 * Opens the bonus details from the trade room badge and checks the turnover figure in the first
 * line of the details. The bonus is PAID, so a finish notice and the indicator hint both come up
 * first, and two back presses close them. After the badge tap, get-deposit-bonus is answered with
 * the figures the details read, and the finally dismisses any dialog still current.
 */
package com.quavenor.deposit_bonus.ui.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.popup.PopupRepositoryImpl
import com.quavenor.R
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

/** A tap on the trade room's bonus badge opens the bonus details, which show the bonus's turnover in whole percent. */
@RunWith(RobolectricTestRunner::class)
class BonusBadgeTapShowsBonusTurnoverTest {

    @Test
    fun detailsShowTheTurnoverOfTheTarget() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("promo-codes", Feature("promo-codes", "enabled", null, null)) })
        dropRequests("get-user-deposit-bonus")
        dropRequests("get-deposit-bonus")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        // Status PAID with active true brings both the finish notice and the hint that the back
        // presses below close.
        answerRequest("get-user-deposit-bonus", """{"bonusId":8,"status":"PAID","active":true,"amount":50,"spent":10,"popupInterval":3}""")
        ShadowLooper.idleMainLooper()
        try {
            // The bonus's finish notice and the indicator's hint are out first; the user closes them.
            repeat(2) { room.onBackPressedDispatcher.onBackPressed(); ShadowLooper.idleMainLooper() }
            (checkNotNull(room.tradeFragment()).requireView().findViewById<View>(R.id.bonusBadgeLine).parent as View).performClick()
            ShadowLooper.idleMainLooper()
            val details = room.supportFragmentManager.fragments.first { it is AldaFenDetailsDialog }
            // 250 over 1000 is 0.25, which is the 25% asserted; spent 10 of amount 50 would give
            // 20%, so the check shows which pair the details use.
            answerRequest("get-deposit-bonus", """{"bonusId":8,"status":"PAID","active":true,"amount":50,"spent":10,
                "moneyToEnableWithdrawal":250,"minRealTradeVolume":1000}""")
            ShadowLooper.idleMainLooper()
            // The first child of the details root is cast to a TextView and holds the state line.
            val state = ((details.requireView() as ViewGroup).getChildAt(0) as TextView).text.toString()
            // The line is also the failure message, and contains checks only the "(25%)" part, so
            // the words around it may change.
            assertTrue(state, state.contains("(25%)"))
        } finally {
            PopupRepositoryImpl.instance.dismissCurrentDialog()
        }
    }
}
