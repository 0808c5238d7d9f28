/*
 * Builds a turbo asset whose listing starts one minute ahead, with three 60-second expirations and
 * one special at start + 90 seconds. It opens the asset in a room, opens the panel's expiration
 * picker and reads the times of its items. The picker must place the special among the regular
 * expirations in ascending time order, four items in all. waitFor drains the main looper with a
 * five-second limit while the panel and the picker fill.
 */
package com.quavenor.fragment.rightpanel.binary

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import panel.DefaultRightPanelDelegate

/** A turbo asset's special expiration is listed in the panel's picker at its time among the regular ranges (first-commit TradingExpirationComparators). */
@RunWith(RobolectricTestRunner::class)
class TurboPickerListsSpecialsInTimeOrderTest {

    /**
     * Returns when [done] holds or after five seconds; the assertion that follows decides the
     * outcome.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
    }

    @Test
    fun specialStandsAtItsTime() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // One minute ahead in epoch seconds, so every listed expiration lies in the future.
        val start = System.currentTimeMillis() / 1000 + 60
        // Specials are keyed by the epoch-second string of their time; start + 90 falls between
        // the regular offsets 60 and 120.
        val special = mapOf((start + 90).toString() to TurboBinaryAsset.Special(title = "Close"))
        val listing = TurboBinaryAsset.Option(expTime = 60, count = 3, startTime = start, specials = special)
        TabHelper.getInstance().openAsset(TurboBinaryAsset(4417, InstrumentType.TURBO_INSTRUMENT, name = "NZDCHF", option = listing), true)
        ShadowLooper.idleMainLooper()
        val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = (instrument.delegate as DefaultRightPanelDelegate).panel
        waitFor { panel.expiration != 0L }

        checkNotNull(panel.binding).selectableButton.performClick()
        ShadowLooper.idleMainLooper()
        val picker = room.supportFragmentManager.findFragmentByTag(BinaryExpirationDialog.TAG) as BinaryExpirationDialog
        // Three regular expirations plus the special make four.
        waitFor { picker.adapter.items.size == 4 }
        val times = picker.adapter.items.map { it.expiration.time }
        // Offsets 0, 60 and 120 are regular and 90 is the special; the items hold milliseconds, so
        // each expected time is (start + offset) × 1000.
        assertEquals(listOf(0L, 60L, 90L, 120L).map { (start + it) * 1000 }, times)
    }
}
