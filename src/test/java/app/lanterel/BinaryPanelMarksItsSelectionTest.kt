/*
 * Checks two expiration controls of the binary panel. The first test shows that the expiration
 * button and its label are both marked selected while the expiration picker is open, and both
 * unmarked once the picker is popped. The second test opens a turbo asset with a 60-second listing
 * and shows that a click on the label moves the panel's expiration one step, 60 000 ms, later.
 */
package app.lanterel

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import panel.DefaultRightPanelDelegate

/** The binary panel's expiration controls (first-commit SelectionRunnable, SubscribeClickListener). */
@RunWith(RobolectricTestRunner::class)
class BinaryPanelMarksItsSelectionTest {

    @Test
    fun expirationButtonIsMarkedWhileItsPickerIsOpen() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        TabHelper.getInstance().openAsset(Asset(7604, InstrumentType.BINARY_INSTRUMENT, name = "GBPUSD"), true)
        ShadowLooper.idleMainLooper()
        val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val binding = checkNotNull((instrument.delegate as DefaultRightPanelDelegate).panel.binding)

        binding.selectableButton.performClick()
        ShadowLooper.idleMainLooper()
        // Both views must be selected together while the picker is up.
        assertTrue(binding.selectableButton.isSelected && binding.selectableLabel.isSelected)

        room.supportFragmentManager.popBackStackImmediate()
        ShadowLooper.idleMainLooper()
        // Neither view may stay selected after the picker leaves the back stack.
        assertFalse(binding.selectableButton.isSelected || binding.selectableLabel.isSelected)
    }

    @Test
    fun expirationLabelMovesToTheNextExpiration() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // The listing has expirations every 60 seconds, three of them, starting now in epoch
        // seconds.
        val listing = TurboBinaryAsset.Option(expTime = 60, count = 3, startTime = System.currentTimeMillis() / 1000)
        TabHelper.getInstance().openAsset(TurboBinaryAsset(7605, InstrumentType.TURBO_INSTRUMENT, name = "USDJPY", option = listing), true)
        ShadowLooper.idleMainLooper()
        val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = (instrument.delegate as DefaultRightPanelDelegate).panel
        // The panel's expiration stays 0 until it has one from the listing.
        waitFor { panel.expiration != 0L }
        val first = panel.expiration

        checkNotNull(panel.binding).selectableLabel.performClick()

        waitFor { panel.expiration != first }
        // expTime is in seconds and the panel's expiration in milliseconds. For example, a first
        // expiration of 120_000 must become 180_000.
        assertEquals(first + 60_000, panel.expiration)
    }

    /**
     * This polls for up to 5 seconds by idling the main looper only, with no sleep. On timeout it
     * returns quietly and lets the assertion report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
    }
}
