/*
 * Opens a turbo binary asset with three listed expirations and waits until the default delegate's
 * panel has one. It then opens BinaryExpirationDialog through the panel's selectable button and
 * clicks the third row. waitFor drains the main looper for up to five seconds around each step,
 * because the panel and the dialog fill asynchronously. The test expects the panel's expiration to
 * equal the picked item's time and the dialog to be gone.
 */
package com.quavenor.fragment.rightpanel.binary

import android.view.ViewGroup
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import panel.DefaultRightPanelDelegate

/** An expiration picked in the binary panel's picker becomes the tab instrument's expiration, which the panel then shows and trades. */
@RunWith(RobolectricTestRunner::class)
class BinaryExpirationPickChangesPanelExpirationTest {

    /**
     * Idles the main looper until [done] holds or five seconds pass; it returns either way,
     * leaving the following assertion to report a failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
    }

    @Test
    fun pickedExpirationReachesThePanel() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // The start is the current epoch second; expTime 60 and count 3 give the picker three
        // entries.
        val listing = TurboBinaryAsset.Option(expTime = 60, count = 3, startTime = System.currentTimeMillis() / 1000)
        TabHelper.getInstance().openAsset(TurboBinaryAsset(1865, InstrumentType.TURBO_INSTRUMENT, name = "EURJPY", option = listing), true)
        ShadowLooper.idleMainLooper()
        val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = (instrument.delegate as DefaultRightPanelDelegate).panel
        // Zero means the panel has no expiration yet; opening the picker before then would compare
        // against nothing.
        waitFor { panel.expiration != 0L }

        checkNotNull(panel.binding).selectableButton.performClick()
        ShadowLooper.idleMainLooper()
        val picker = room.supportFragmentManager.findFragmentByTag(BinaryExpirationDialog.TAG) as BinaryExpirationDialog
        waitFor { picker.adapter.items.size == 3 }
        // Exactly one item must be selected, and it must be the panel's current expiration;
        // single() throws if there are none or several.
        assertEquals(panel.expiration, picker.adapter.items.single { it.isSelected }.expiration.time)
        (picker.requireView() as ViewGroup).getChildAt(2).performClick()

        // Read after the click, taking the row at child position 2 as adapter item 2.
        val picked = picker.adapter.items[2].expiration.time
        waitFor { panel.expiration == picked }
        assertEquals(picked, panel.expiration)
        // A null lookup by tag shows that picking an expiration dismisses the dialog.
        assertNull(room.supportFragmentManager.findFragmentByTag(BinaryExpirationDialog.TAG))
    }
}
