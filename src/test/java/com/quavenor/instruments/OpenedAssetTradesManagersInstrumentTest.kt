/*
 * Builds the room, opens a digital asset with one expiration, and reads the app's instrument
 * repository. The active instrument must carry the current tab's instrument id, and observing that
 * instrument must give the listed expiration. Each read has a five-second timeout, so a stream
 * that never emits fails the test instead of hanging it.
 */
package com.quavenor.instruments

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.hor.managers.tab.TabHelper
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The asset opened in the trade room is the active instrument, made and kept by its type's manager with the asset's expirations. */
@RunWith(RobolectricTestRunner::class)
class OpenedAssetTradesManagersInstrumentTest {

    @Test
    fun activeInstrumentComesFromItsManager() {
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        // The assertion below expects the first value times 1000: 4_000_000_000 × 1000 =
        // 4_000_000_000_000.
        val asset = InstrumentAsset(76, InstrumentType.DIGITAL_INSTRUMENT, expirations = listOf(InstrumentAsset.Expiration(4_000_000_000, 3_999_999_000)))

        TabHelper.getInstance().openAsset(asset, true)

        val repository = (RuntimeEnvironment.getApplication() as IQHorApplication).clientComponent().instruments().instrumentRepository()
        val instrument = repository.getActiveInstrument().timeout(5, TimeUnit.SECONDS).blockingGet()
        assertEquals(TabHelper.getInstance().currentTab?.instrumentId, instrument.id)
        // Values with null or empty expirations are skipped, so the check waits for the first
        // value that lists them.
        val listed = repository.observeInstrument(instrument.id, instrument.type)
            .filter { !it.expirations.isNullOrEmpty() }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        // single() fails if more than one expiration is listed, so the asset's one expiration must
        // arrive as exactly one.
        assertEquals(4_000_000_000_000, listed.expirations?.single()?.time)
    }
}
