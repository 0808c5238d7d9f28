/*
 * Starts the room and opens an FX asset with one expiration as the selected tab. It checks that
 * the FX instrument manager is a BinaryStrikeOptionManager. It also checks that the repository's
 * active instrument is the tab's instrument and is a StrikeOption of FX type.
 */
package app.callbacks4

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.StrikeOption
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An FX asset opened in the trade room trades strike options made by the FX manager (ViewModelFactory 0 -> BinaryStrikeOptionManager). */
@RunWith(RobolectricTestRunner::class)
class FxTabTradesStrikeOptionsTest {

    @Test
    fun fxTabInstrumentIsAStrikeOptionOfTheFxManager() {
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val asset = InstrumentAsset(81, InstrumentType.FX_INSTRUMENT, expirations = listOf(InstrumentAsset.Expiration(4_000_000_000, 3_999_999_000)))

        TabHelper.getInstance().openAsset(asset, true)

        assertTrue(InstrumentManager.managers.get(InstrumentType.FX_INSTRUMENT) is BinaryStrikeOptionManager)
        val repository = (RuntimeEnvironment.getApplication() as IQHorApplication).clientComponent().instruments().instrumentRepository()
        // timeout turns a missing active instrument into a failure after five seconds instead of a
        // block forever.
        val instrument = repository.getActiveInstrument().timeout(5, TimeUnit.SECONDS).blockingGet()
        // Matching currentTab's instrumentId ties the active instrument to the tab just opened; a
        // null current tab fails this comparison.
        assertEquals(TabHelper.getInstance().currentTab?.instrumentId, instrument.id)
        // The cast itself fails the test if the instrument is not a StrikeOption.
        assertEquals(InstrumentType.FX_INSTRUMENT, (instrument as StrikeOption).type)
    }
}
