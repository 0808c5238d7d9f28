/*
 * Opens the deposit screen through an OpenDeposit deep link from the trade room. The test then
 * sends a "deposit-completed" event whose amount is text, not a number. It checks that the number
 * of logs under the failure tag grew. The screen is paused and stopped at the end.
 */
package socket.session

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** A "deposit-completed" event that can't be read ends the deposit screen's tracking, and the failure is reported. */
@RunWith(RobolectricTestRunner::class)
class BrokenDepositCompletedEventIsReportedTest {

    @Test
    fun brokenDepositCompletedEventIsReported() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("card", "EUR"))
        ShadowLooper.idleMainLooper()
        // setup() takes the deposit activity to the resumed state, so it is tracking events when
        // the broken one arrives.
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup()
        // Counts log entries whose tag is the failure text. It is a lambda so the count can be
        // taken again after the event.
        val reported = { ShadowLog.getLogs().count { it.tag == "Unable to receive deposit completed events" } }
        // Counted before the event so the assertion only passes on reports caused by it.
        val before = reported()

        // The amount "fifty" is a string where the tracked event carries a number, so the event
        // cannot be read.
        WebSocketHandler.handleText("""{"name":"deposit-completed","msg":{"amount":"fifty","currency":"EUR","platform":2}}""", false)
        ShadowLooper.idleMainLooper()

        assertTrue(reported() > before)
        // Pausing and stopping the screen ends its tracking so it does not handle events in later
        // tests.
        deposit.pause().stop()
    }
}
