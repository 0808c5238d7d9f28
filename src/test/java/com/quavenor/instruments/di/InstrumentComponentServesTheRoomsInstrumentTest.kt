/*
 * Builds the room and opens a digital asset. It then reaches the instrument repository through
 * CoreComponents from the activity, and the active instrument's id must match the current tab's
 * instrument id.
 */
package com.quavenor.instruments.di

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.hor.managers.tab.TabHelper
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import phoneconfirmation.CoreComponents

/** The instrument component made at the app's start is what screens reach from their context: it finds the room's active instrument. */
@RunWith(RobolectricTestRunner::class)
class InstrumentComponentServesTheRoomsInstrumentTest {

    @Test
    fun screensReachTheRoomsActiveInstrument() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        TabHelper.getInstance().openAsset(InstrumentAsset(77, InstrumentType.DIGITAL_INSTRUMENT), true)

        val instruments = CoreComponents.get(room).instrumentDependencies().instrumentRepository
        // The timeout makes a missing emission fail after five seconds rather than block the test.
        val instrument = instruments.getActiveInstrument().timeout(5, TimeUnit.SECONDS).blockingGet()
        // currentTab is nullable; with no current tab the expected value is null and cannot match
        // the id.
        assertEquals(TabHelper.getInstance().currentTab?.instrumentId, instrument.id)
    }
}
