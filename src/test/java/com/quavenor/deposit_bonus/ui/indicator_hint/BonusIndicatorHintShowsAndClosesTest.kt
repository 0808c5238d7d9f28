/*
 * Checks the deposit bonus indicator hint. With promo codes on and an active bonus answered, the
 * hint dialog must be among the room's fragments with its text, it must close from its close
 * button, and it must stay away from a second trade room built in the same test. The finally
 * dismisses any popup still current.
 */
package com.quavenor.deposit_bonus.ui.indicator_hint

import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** An active deposit bonus on a real balance shows its indicator's hint over the trade room once; its close closes it. */
@RunWith(RobolectricTestRunner::class)
class BonusIndicatorHintShowsAndClosesTest {

    @Test
    fun hintShowsItsTextAndCloses() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("promo-codes", Feature("promo-codes", "enabled", null, null)) })
        dropRequests("get-user-deposit-bonus")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // runCatching keeps the test going if answering get-balances throws.
        runCatching { answerRequest("get-balances", """[{"id":12,"type":1,"amount":100,"currency":"USD"}]""") }
        answerRequest("get-user-deposit-bonus", """{"bonusId":8,"status":"ACTIVE","active":true,"amount":50,"spent":10,"popupInterval":3}""")
        ShadowLooper.idleMainLooper()
        try {
            // first fails if the hint was not added once the looper went idle after the bonus
            // answer.
            val hint = room.supportFragmentManager.fragments.first { it is AldaFenIndicatorHintDialog }
            assertEquals("Your deposit bonus is here", hint.requireView().findViewById<TextView>(R.id.hintText).text.toString())
            // The idle after the click lets the dismissal finish before the fragment list is read.
            hint.requireView().findViewById<android.view.View>(R.id.hintCloseBtn).performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(room.supportFragmentManager.fragments.none { it is AldaFenIndicatorHintDialog })
            // The hint was shown: the next trade room leaves it out.
            val next = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // Idling after the second room's setup gives it the same chance to add the hint that
            // the first room had.
            ShadowLooper.idleMainLooper()
            assertTrue(next.supportFragmentManager.fragments.none { it is AldaFenIndicatorHintDialog })
        } finally {
            PopupRepositoryImpl.instance.dismissCurrentDialog()
        }
    }
}
