/*
 * Opens the deposit screen through an OpenDeposit deep link and sends a "deposit-completed" event
 * twice. The first time the screen is started, and the second time after it is paused and stopped.
 * The test counts the analytics logs for the deposit each time, and checks that the stopped screen
 * no longer adds one.
 */
package socket.session

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** While the deposit screen is started, a deposit the billing service tells completed goes to the analytics; once it stops, no more. */
@RunWith(RobolectricTestRunner::class)
class DepositScreenTracksCompletedDepositTest {

    @Test
    fun depositScreenTracksCompletedDeposit() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("card", "EUR"))
        ShadowLooper.idleMainLooper()
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup()
        // The event's amount of 50000000 is expected in the log as value=50.0.
        val completed = """{"name":"deposit-completed","msg":{"amount":50000000,"currency":"EUR","platform":2}}"""
        // Counts every logged user_deposited event of 50.0. The count is recomputed on each call.
        val tracked = { ShadowLog.getLogs().count { it.msg.startsWith("event user_deposited value=50.0") } }
        WebSocketHandler.handleText(completed, false)
        ShadowLooper.idleMainLooper()
        // Deposit screens that earlier tests left started track it too.
        val whileShown = tracked()
        // At least one, since screens left started by earlier tests also log the event.
        assertTrue(whileShown >= 1)
        // Stopping this screen should remove exactly one tracker before the second event.
        deposit.pause().stop()
        WebSocketHandler.handleText(completed, false)
        ShadowLooper.idleMainLooper()
        // Each screen that logged the first event, except the stopped one, logs the second. For
        // example, 3 logs the first time (whileShown = 3) must grow by 2, to 5.
        assertEquals(whileShown - 1, tracked() - whileShown)
    }
}
