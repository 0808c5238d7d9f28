/*
 * Turns on the cashback feature and starts the trade room. It answers the room's balance and
 * cashback requests with a cashback in NEED_DEPOSIT state, then checks that the header indicator's
 * container is visible with "0%". The finally block resets the popup, the cached requests and the
 * feature store whether or not the assertions pass.
 */
package cashback.ui

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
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

/** With cashback on, the server's cashback waiting for a deposit shows the cashback indicator in the trade room's header, at 0%. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomShowsCashbackIndicatorTest {

    @Test
    fun cashbackWaitingForDepositShowsTheIndicator() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // The map holds only "cashback" as "enabled".
        features.load(SnapshotStateMap<String, Feature>().apply { put("cashback", Feature("cashback", "enabled", null, null)) })
        val names = listOf("get-cashback", "get-cashback-conditions")
        names.forEach { ServerRequest.forget(it); dropRequests(it) }
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // The balance answer may fail without stopping the test. The two cashback answers must
            // succeed.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            // The answer carries no volume fields, and the indicator is expected to show "0%".
            answerRequest("get-cashback", """{"id":7,"status":"NEED_DEPOSIT","amount":25}""")
            answerRequest("get-cashback-conditions", """{"minAmount":10,"maxAmount":500,"keepPct":10,"safeCashbackPct":50,"keepAmount":0,"minDigits":2}""")
            // One idle lets the answers reach the header view.
            ShadowLooper.idleMainLooper()

            val progress = checkNotNull(room.tradeFragment()).requireView().findViewById<TextView>(R.id.progress)
            assertEquals(View.VISIBLE, (progress.parent as View).visibility)
            assertEquals("0%", progress.text.toString())
        } finally {
            // A cashback waiting for a deposit also queues the indicator's tooltip: it is closed for the next tests.
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            // Forgotten again so the next test's room asks the server afresh.
            names.forEach { ServerRequest.forget(it) }
            features.load(SnapshotStateMap<String, Feature>())
        }
    }
}
