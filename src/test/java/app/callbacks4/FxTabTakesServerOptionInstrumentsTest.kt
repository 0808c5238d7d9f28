/*
 * Opens an FX tab for asset 8101 and answers its get-instruments request with one option
 * instrument. A second instrument arrives through an instrument-generated socket event, and the
 * test polls the active strike option until its expirations include both. Times in the messages
 * are in seconds and the expirations hold milliseconds, so 4000000000 and 4000000900 become
 * 4000000000000 and 4000000900000. The kept get-instruments answer is forgotten before and after,
 * and the tab is closed at the end.
 */
package app.callbacks4

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.StrikeOption
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** An FX tab's strike option takes its expirations from the asset's option instruments as the server lists (get-instruments) and generates them (instrument-generated). */
@RunWith(RobolectricTestRunner::class)
class FxTabTakesServerOptionInstrumentsTest {

    @Test
    fun fxOptionExpirationsComeFromTheServersInstruments() {
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        // Forgotten, so the tab sends a fresh get-instruments request instead of reusing a kept
        // answer.
        ServerRequest.forget("get-instruments")
        dropRequests("get-instruments") // other tests' tabs left theirs unanswered
        try {
            TabHelper.getInstance().openAsset(InstrumentAsset(8101, InstrumentType.FX_INSTRUMENT), true)
            // The listed instrument expires 900 s, one period, before the generated one, and each
            // deadtime lies 60 s before its own expiration.
            answerRequest("get-instruments", """{"instruments":[{"id":1,"index":4000000000,"expiration":4000000000,"period":900,"deadtime":3999999940,"asset_id":8101,"instrument_type":"fx"}]}""")
            WebSocketHandler.handleText("""{"name":"instrument-generated","msg":{"id":2,"index":4000000900,"expiration":4000000900,"period":900,"deadtime":4000000840,"asset_id":8101,"instrument_type":"fx"}}""", false)

            val repository = (RuntimeEnvironment.getApplication() as IQHorApplication).clientComponent().instruments().instrumentRepository()
            var times = emptySet<Long>()
            val end = System.currentTimeMillis() + 10_000
            // Polls for up to ten seconds until two distinct times are seen. Each pass runs 20 ms
            // of the main looper and reads the active instrument afresh, since the generated
            // instrument may only be folded in after an earlier read.
            while (times.size < 2 && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                // The cast fails the test if the active instrument is not a StrikeOption.
                val option = repository.getActiveInstrument().timeout(5, TimeUnit.SECONDS).blockingGet() as StrikeOption
                // orEmpty treats expirations that are still null as an empty list, so the loop
                // keeps waiting.
                times = option.expirations.orEmpty().map { it.time }.toSet()
            }
            assertEquals(setOf(4_000_000_000_000, 4_000_000_900_000), times)
        } finally {
            ServerRequest.forget("get-instruments")
            // a later room would reuse this tab with an instrument its own managers don't know
            TabHelper.getInstance().run { getTabs().filter { it.assetId == 8101 }.forEach { closeTab(it.tabId()) } }
        }
    }
}
