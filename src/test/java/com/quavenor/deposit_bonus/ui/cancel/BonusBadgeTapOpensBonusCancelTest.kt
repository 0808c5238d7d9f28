/*
 * Walks from the trade room's bonus badge to the cancel dialog. The bonus answer brings the badge
 * and its hint, and the hint is closed with back. A tap on the badge opens the details dialog, and
 * a tap on that dialog's second child opens the cancel dialog. Both dialogs must show the bonus
 * name from the get-deposit-bonus-cancellation-info answer, and the finally dismisses the popup
 * repository's current dialog.
 */
package com.quavenor.deposit_bonus.ui.cancel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deposit_bonus.ui.details.AldaFenDetailsDialog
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

/** A tap on the trade room's bonus badge opens the bonus details; a tap there asks to confirm cancelling that bonus. */
@RunWith(RobolectricTestRunner::class)
class BonusBadgeTapOpensBonusCancelTest {

    @Test
    fun badgeTapThenCancelShowsTheBonusToLose() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("promo-codes", Feature("promo-codes", "enabled", null, null)) })
        dropRequests("get-user-deposit-bonus")
        // Forgets the cancellation info before the room is built, so the name the dialogs show
        // comes from the answer given below.
        ServerRequest.forget("get-deposit-bonus-cancellation-info")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // runCatching keeps the test going if answering get-balances throws; the bonus answer
        // after it is not wrapped and must succeed.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        answerRequest("get-user-deposit-bonus", """{"bonusId":7,"status":"ACTIVE","active":true,"amount":50,"spent":10,"popupInterval":3}""")
        ShadowLooper.idleMainLooper()
        try {
            // The bonus indicator's hint is out first; the user closes it.
            room.onBackPressedDispatcher.onBackPressed()
            ShadowLooper.idleMainLooper()
            (checkNotNull(room.tradeFragment()).requireView().findViewById<View>(R.id.bonusBadgeLine).parent as View).performClick()
            ShadowLooper.idleMainLooper()
            // first throws NoSuchElementException if the badge tap added no details dialog.
            val details = room.supportFragmentManager.fragments.first { it is AldaFenDetailsDialog }
            // The cancellation info is answered only once the details dialog exists, and the name
            // it carries is checked in both dialogs.
            answerRequest("get-deposit-bonus-cancellation-info", """{"bonusName":"Welcome bonus"}""")
            ShadowLooper.idleMainLooper()
            // The details show the bonus to lose from the model's cancellation state.
            assertEquals("Welcome bonus", ((details.requireView() as ViewGroup).getChildAt(1) as TextView).text.toString())
            (details.requireView() as ViewGroup).getChildAt(1).performClick()
            ShadowLooper.idleMainLooper()
            // The cancel dialog is looked up among the activity's fragments, as the details dialog
            // was, not among the trade fragment's.
            val cancel = room.supportFragmentManager.fragments.first { it is CancelAldaFenDialog }
            // The cancel dialog's root is cast to a TextView, and its text must be the same name
            // the details showed.
            assertEquals("Welcome bonus", (cancel.requireView() as TextView).text.toString())
        } finally {
            PopupRepositoryImpl.instance.dismissCurrentDialog()
        }
    }
}
