/*
 * Turns cashback on and answers the trade room's cashback requests with a collectable cashback at
 * 100 of 1000 volume. It then feeds two "cashback-changed" socket messages. The first raises the
 * volume to 500: the progress-up view must appear, then disappear, leaving "50%". The second marks
 * the cashback as paid, and the success view must appear and then disappear. The feature store,
 * the cached requests, the selected balance, the choreographer pause and any open popups are
 * changed up front and put back in the finally block, so later tests in the same process do not
 * inherit them.
 */
package cashback.ui

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * With cashback on, the server's word that more volume is traded animates the trade room's cashback indicator up
 * (its progress-up animation shows, then hides), and its word that the cashback is paid plays the success animation.
 */
@RunWith(RobolectricTestRunner::class)
class CashbackChangesAnimateTheIndicatorTest {

    /**
     * Advances the looper clock 50 ms and sleeps 10 ms of real time per round, for up to 8 s. It
     * returns quietly on timeout, so the assertion that follows reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 8_000L
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(10)
        }
    }

    @Test
    fun cashbackChangesAnimateTheIndicator() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("cashback", Feature("cashback", "enabled", null, null)) })
        val names = listOf("get-cashback", "get-cashback-conditions")
        // Done before the room is built, so the room's own cashback requests are the ones answered
        // below.
        names.forEach { ServerRequest.forget(it); dropRequests(it) }
        // The indicator shows for a real balance: the selected balance is the app's, maybe another test's practice one.
        val before = BalanceMediatorImpl.instance.getBalanceData()
        // Balance id 11, type 1, in USD matches the "get-balances" answer given after the room
        // starts.
        BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(11L, 1, BigDecimal(100), "USD"), Currency(name = "USD")))
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // runCatching lets the test go on if this answer fails. The cashback answers are not
            // wrapped, so a failure there ends the test.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            // currentVolume 100 over requiredVolume 1000 is the "10%" waited for below.
            answerRequest("get-cashback", """{"id":7,"status":"NEED_COLLECT","amount":25,"currentVolume":100,"requiredVolume":1000}""")
            answerRequest("get-cashback-conditions", """{"minAmount":10,"maxAmount":500,"keepPct":10,"safeCashbackPct":50,"keepAmount":0,"minDigits":2}""")
            val view = checkNotNull(room.tradeFragment()).requireView()
            val progress = view.findViewById<TextView>(R.id.progress)
            val progressUp = view.findViewById<View>(R.id.progressUpAnim)
            val success = view.findViewById<View>(R.id.successAnim)
            waitFor { progress.text.toString() == "10%" }
            assertEquals("10%", progress.text.toString())

            // Frames come only as the test's clock goes on, so the animations can be seen midway.
            ShadowChoreographer.setPaused(true)
            // 500 over 1000 gives the "50%" checked once the progress-up view is gone again.
            WebSocketHandler.handleText("""{"name":"cashback-changed","msg":{"id":7,"status":"NEED_COLLECT","amount":25,"currentVolume":500,"requiredVolume":1000}}""", false)
            waitFor { progressUp.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, progressUp.visibility)
            // With frames paused, the view can only return to GONE as waitFor moves the looper's
            // clock forward.
            waitFor { progressUp.visibility == View.GONE }
            assertEquals(View.GONE, progressUp.visibility)
            assertEquals("50%", progress.text.toString())

            WebSocketHandler.handleText("""{"name":"cashback-changed","msg":{"id":7,"status":"PAID","amount":25,"collectedAmount":25}}""", false)
            waitFor { success.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, success.visibility)
            waitFor { success.visibility == View.GONE }
            assertEquals(View.GONE, success.visibility)
        } finally {
            // The cashback to collect queues the progress popup, the paid one the congratulations: both are closed.
            repeat(3) { PopupRepositoryImpl.instance.dismissCurrentDialog(); ShadowLooper.idleMainLooper() }
            names.forEach { ServerRequest.forget(it) }
            // An empty map turns the cashback feature off again.
            features.load(SnapshotStateMap<String, Feature>())
            ShadowChoreographer.setPaused(false)
            // If no balance was selected before, none is restored.
            before?.let { BalanceMediatorImpl.instance.select(MarginalBalanceData(it.balance, it.currency)) }
        }
    }
}
