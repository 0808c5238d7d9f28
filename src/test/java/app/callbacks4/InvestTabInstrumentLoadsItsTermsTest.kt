/*
 * Two tests tap an invest asset in the room's list, answer its get-instruments request, and wait
 * on the invest manager's updates for an InstrumentInitialized event. The first answers with an
 * empty list and still expects the tab's instrument to be initialized. The second lists a visible
 * and a hidden entry and expects the instrument to take the visible one's key. Each test forgets
 * the kept get-instruments answer and clears pending requests before tapping, so its answer
 * reaches this asset's request.
 */
package app.callbacks4

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.InvestInstrumentManager
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.service.tapAssetInList
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An invest asset opened in the trade room gets its instrument from the first-commit InvestInstrumentCreator, which loads the asset's trading terms and then announces it initialized. */
@RunWith(RobolectricTestRunner::class)
class InvestTabInstrumentLoadsItsTermsTest {

    @Test
    fun investTabInstrumentIsInitializedOnceItsTermsArrive() {
        ServerRequest.forget("get-instruments")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val manager = InstrumentManager.managers.get(InstrumentType.INVEST_INSTRUMENT) as InvestInstrumentManager
        // The test observer is attached before the tap so no event is missed, and filter keeps
        // only initialization events.
        val initialized = manager.updates.filter { it is InstrumentInitialized }.test()
        dropRequests("get-instruments") // other tests' tabs left theirs unanswered

        tapAssetInList(room, """{"assetId":1979,"instrumentType":"INVEST_INSTRUMENT","name":"AAPL"}""")
        // Read right after the tap, while the tapped asset's tab is current.
        val id = checkNotNull(TabHelper.getInstance().currentTab).instrumentId
        answerRequest("get-instruments", """{"instruments":[]}""")

        // awaitCount waits up to five seconds, sleeping 20 ms between checks, and does not fail by
        // itself on timeout; the assertion below does.
        initialized.awaitCount(1, { Thread.sleep(20) }, TimeUnit.SECONDS.toMillis(5))
        // any is used because the manager's stream may also carry events for other instruments.
        assertTrue(initialized.values().any { it.instrument.id == id })
    }

    @Test
    fun investTabInstrumentTakesTheTermsOfItsAsset() {
        ServerRequest.forget("get-instruments")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val manager = InstrumentManager.managers.get(InstrumentType.INVEST_INSTRUMENT) as InvestInstrumentManager
        val initialized = manager.updates.filter { it is InstrumentInitialized }.test()
        dropRequests("get-instruments")

        tapAssetInList(room, """{"assetId":2093,"instrumentType":"INVEST_INSTRUMENT","name":"NVDA"}""")
        val id = checkNotNull(TabHelper.getInstance().currentTab).instrumentId
        // The two entries differ in isHidden, so the expected key 2093-a shows that the hidden
        // 2093-b was not taken.
        answerRequest("get-instruments", """{"instruments":[
            {"key":"2093-a","spread":0.15,"commission":{"amount":25.0},"activeId":2093,"isHidden":false},
            {"key":"2093-b","spread":0.3,"activeId":2093,"isHidden":true}]}""")

        initialized.awaitCount(1, { Thread.sleep(20) }, TimeUnit.SECONDS.toMillis(5))
        // first throws if no initialization event belongs to this tab's instrument.
        val instrument = initialized.values().map { (it as InstrumentInitialized).instrument }.first { it.id == id }
        assertEquals("2093-a", (instrument as com.quavenor.instruments.InvestInstrument).investData?.key)
    }
}
