package app.callbacks4

import app.dispatch.AssetRepository
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.InvestInstrumentManager
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A closed invest asset opened in the trade room gets its instrument without trading terms, kept and announced
 * initialized by first-commit InvestInstrumentCreateCallable; the instrument then follows its asset as the service
 * changes it (first-commit InstrumentSubscribeAction, on "underlying-list-changed").
 */
@RunWith(RobolectricTestRunner::class)
class ClosedInvestTabFollowsItsReopenedAssetTest {

    @Test
    fun closedInvestTabInstrumentReopensWithItsAsset() {
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val manager = InstrumentManager.managers.get(InstrumentType.INVEST_INSTRUMENT) as InvestInstrumentManager
        val events = java.util.concurrent.CopyOnWriteArrayList<InstrumentEvent>() // written on the manager's threads
        val watch = manager.updates.subscribe { events.add(it) }

        TabHelper.getInstance().openAsset(InvestAsset(4127, name = "TSLA", isEnabled = false), true)
        val tab = checkNotNull(TabHelper.getInstance().currentTab)
        val id = tab.instrumentId
        try {
            val initialized = { events.any { it is InstrumentInitialized && it.instrument.id == id && !it.instrument.isTradable } }
            repeat(250) { if (!initialized()) Thread.sleep(20) }
            assertTrue(initialized())

            val assets = """{"assets":[{"assetId":4127,"instrumentType":"INVEST_INSTRUMENT","name":"TSLA","isEnabled":true}]}"""
            val end = System.currentTimeMillis() + 8000
            while (events.none { it is InstrumentChanged && it.instrument.id == id } && System.currentTimeMillis() < end) {
                WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":$assets}""", false)
                Thread.sleep(100)
                ShadowLooper.idleMainLooper() // the account that the updates are asked for comes on the main thread
            }
            val changed = events.filterIsInstance<InstrumentChanged>().first { it.instrument.id == id }
            assertTrue(changed.instrument.asset is InvestAsset && changed.instrument.asset.isEnabled)
        } finally {
            watch.dispose()
            TabHelper.getInstance().closeTab(tab.getTabId()) // the other tests' rooms don't show it
            AssetRepository.delegate.reset(InstrumentType.INVEST_INSTRUMENT)
        }
    }
}
