/*
 * Turns the cashback feature on in the app's feature store, clears kept and pending cashback
 * requests, then starts the room and answers with an in-progress cashback of 25.5 and its
 * conditions. A cashback-changed push to PAID follows. The test then polls for up to 8 seconds,
 * answering get-cashback with the paid state and searching every fragment for the congratulations
 * dialog until it shows text. The finally block dismisses the dialog, forgets the kept answers and
 * loads an empty feature map.
 */
package com.quavenor.cashback.ui.congratulations

import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The cashback congratulations that a paid cashback opens over the trade room shows the cashback's amount. */
@RunWith(RobolectricTestRunner::class)
class CashbackCongratulationsShowsPaidAmountTest {

    /**
     * Collects each fragment followed, depth first, by all of its child fragments, so the dialog
     * is found at whatever depth it is added.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun congratulationsShowsThePaidAmount() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // Only the cashback feature, enabled, is loaded.
        features.load(SnapshotStateMap<String, Feature>().apply { put("cashback", Feature("cashback", "enabled", null, null)) })
        val names = listOf("get-cashback", "get-cashback-conditions")
        // Forgets the kept answers and drops pending requests so the room's start asks the server
        // afresh.
        names.forEach { ServerRequest.forget(it); dropRequests(it) }
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            answerRequest("get-cashback", """{"id":7,"status":"IN_PROGRESS","amount":25.5}""")
            answerRequest("get-cashback-conditions", """{"minAmount":10,"maxAmount":500,"keepPct":10,"safeCashbackPct":50,"keepAmount":0,"minDigits":2}""")
            ShadowLooper.idleMainLooper()

            WebSocketHandler.handleText("""{"name":"cashback-changed","msg":{"id":7,"status":"PAID","amount":25.5}}""", false)
            val end = System.currentTimeMillis() + 8_000L
            var dialog: CashbackCongratulationsDialog? = null
            // The dialog's view is read as a TextView; the loop ends once it has text or the
            // deadline passes.
            while ((dialog?.view as TextView?)?.text.isNullOrEmpty() && System.currentTimeMillis() < end) {
                // Answers get-cashback with PAID on each pass, covering a request the push may
                // lead the app to send.
                answerSent("get-cashback", """{"id":7,"status":"PAID","amount":25.5}""")
                ShadowLooper.idleMainLooper(); Thread.sleep(20)
                dialog = all(room.supportFragmentManager).filterIsInstance<CashbackCongratulationsDialog>().firstOrNull()
            }
            // The amount 25.5 must show with two decimals, as "25.50".
            assertEquals("25.50", (dialog!!.view as TextView).text.toString())
        } finally {
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            names.forEach { ServerRequest.forget(it) }
            // Loads an empty feature map in place of the one with cashback enabled.
            features.load(SnapshotStateMap<String, Feature>())
        }
    }
}
