/*
 * Enables cashback and answers the trade room's cashback request with a NEED_DEPOSIT cashback. It
 * then clicks the indicator and waits for a CashbackWelcomeDialog anywhere in the fragment tree.
 * The tooltip preference is forced to seen while the test runs. Afterwards the test puts back the
 * preference's earlier value, the feature store and the cached requests.
 */
package cashback.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.cashback.ui.indicator.CashbackIndicatorViewModel.TooltipPrefs
import com.quavenor.cashback.ui.welcome.CashbackWelcomeDialog
import com.quavenor.core.data.requests.ServerRequest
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

/** With the cashback waiting for a deposit, a tap on the trade room's cashback indicator opens the cashback welcome popup. */
@RunWith(RobolectricTestRunner::class)
class CashbackIndicatorTapOpensWelcomeTest {

    /**
     * Walks depth-first, listing each fragment followed by its child manager's fragments, so
     * dialogs nested in children are found. A manager with no fragments yields an empty list.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun tapOnTheIndicatorOpensTheWelcome() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("cashback", Feature("cashback", "enabled", null, null)) })
        val names = listOf("get-cashback", "get-cashback-conditions")
        names.forEach { ServerRequest.forget(it); dropRequests(it) }
        // The indicator's tooltip, asked for while the cashback waits for a deposit, counts as seen meanwhile.
        val tooltip = RuntimeEnvironment.getApplication().getSharedPreferences(TooltipPrefs.NAME, Context.MODE_PRIVATE)
        // Defaults to false when the key is absent, so the finally block then writes false.
        val seen = tooltip.getBoolean(TooltipPrefs.KEY, false)
        // commit writes synchronously, before the activity is built.
        tooltip.edit().putBoolean(TooltipPrefs.KEY, true).commit()
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            answerRequest("get-cashback", """{"id":7,"status":"NEED_DEPOSIT","amount":25}""")
            answerRequest("get-cashback-conditions", """{"minAmount":10,"maxAmount":500,"keepPct":10,"safeCashbackPct":50,"keepAmount":0,"minDigits":2}""")
            ShadowLooper.idleMainLooper()

            // The indicator is the progress text's parent, and it must be visible before the click
            // for the tap to mean anything.
            val indicator = checkNotNull(room.tradeFragment()).requireView().findViewById<TextView>(R.id.progress).parent as View
            assertEquals(View.VISIBLE, indicator.visibility)
            indicator.performClick()
            val end = System.currentTimeMillis() + 5_000L
            // Idles and sleeps 20 ms per round until the dialog appears or 5 s pass.
            while (all(room.supportFragmentManager).none { it is CashbackWelcomeDialog } && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(); Thread.sleep(20)
            }
            // Requires exactly one dialog, so a doubled dialog fails as well.
            assertEquals(1, all(room.supportFragmentManager).filterIsInstance<CashbackWelcomeDialog>().size)
        } finally {
            // Closes the popup that was opened so the next test does not find it.
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            ShadowLooper.idleMainLooper()
            names.forEach { ServerRequest.forget(it) }
            features.load(SnapshotStateMap<String, Feature>())
            tooltip.edit().putBoolean(TooltipPrefs.KEY, seen).commit()
        }
    }
}
