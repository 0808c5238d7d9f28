/*
 * Opens a turbo asset with a three-entry, 60-second listing starting now. It waits until the
 * panel's expiration is non-zero. It then reads the view model's expiration LiveData, which holds
 * an androidx Pair of the asset and its expiration. The test checks that the pair names the opened
 * asset, that the expiration lies after the start time and that the panel shows expiration text.
 */
package app.lanterel

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import panel.DefaultRightPanelDelegate

/**
 * A turbo tab's panel shows the nearest expiration of the tab's instrument, once both its asset and that expiration are
 * known (first-commit LiveDataCombiner and MediatorSourceFunction kind 0 pair them with BinaryCombiner kind 2).
 */
@RunWith(RobolectricTestRunner::class)
class BinaryPanelShowsItsTabsExpirationTest {

    @Test
    fun panelShowsTheNearestExpiration() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Epoch seconds; it serves both as the listing's start and, times 1000, as the lower bound
        // checked below.
        val start = System.currentTimeMillis() / 1000
        val listing = TurboBinaryAsset.Option(expTime = 60, count = 3, startTime = start)
        TabHelper.getInstance().openAsset(TurboBinaryAsset(7612, InstrumentType.TURBO_INSTRUMENT, name = "AUDCAD", option = listing), true)
        ShadowLooper.idleMainLooper()
        val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = (instrument.delegate as DefaultRightPanelDelegate).panel

        val end = System.currentTimeMillis() + 5000
        // This waits up to 5 seconds for an expiration; 0 means none has been set yet.
        while (panel.expiration == 0L && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // The cast throws if the LiveData holds something other than an androidx Pair, or nothing
        // at all.
        val pair = panel.viewModel.expiration.value as androidx.core.util.Pair<*, *>
        assertEquals(7612, (pair.first as TurboBinaryAsset).activeId)
        // The panel's expiration is in milliseconds, so start is scaled by 1000 before comparing.
        // Strictly greater rules out the start instant itself.
        assertTrue(panel.expiration > start * 1000)
        assertTrue(checkNotNull(panel.binding).expirationValue.text.isNotEmpty())
    }
}
