/*
 * Loads features into the core feature store, with binary and cfd enabled and digital disabled. It
 * then opens the trade room, requires its presenter, and polls the shared asset setting helper for
 * up to five seconds. Settings for the binary and CFD types must appear, and the digital type must
 * not. Every read of assetsByType holds the map's own lock, while the loading may still be writing
 * to it.
 */
package app.trade

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.chat.passcode.FeatureStore
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.helpers.AssetSettingHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The trade room's presenter readies the asset settings of each instrument type that the features make tradable. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomLoadsTradableAssetSettingsTest {

    @Test
    fun tradableTypesGetTheirAssetSettings() {
        val features = SnapshotStateMap<String, Feature>()
        features["binary"] = Feature("binary", "enabled", null, null)
        features["cfd"] = Feature("cfd", "enabled", null, null)
        features["digital"] = Feature("digital", "disabled", null, null)
        (CoreServices.features() as FeatureStore).load(features)

        // checkNotNull fails if the room has no trade fragment or the fragment has no presenter.
        checkNotNull(Robolectric.buildActivity(LanteRelActivity::class.java).setup().get().tradeFragment()?.presenter)

        val loaded = AssetSettingHelper.getInstance().assetsByType
        val deadline = System.currentTimeMillis() + 5_000L
        val tradable = setOf(InstrumentType.BINARY_INSTRUMENT, InstrumentType.CFD_INSTRUMENT)
        // Checks every 20 ms until both types are keys or the deadline passes; the assertion below
        // repeats the check, so a timeout fails the test.
        while (!synchronized(loaded) { loaded.keys.containsAll(tradable) } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(synchronized(loaded) { loaded.keys.containsAll(tradable) })
        // Digital was disabled, so its type must be missing from the keys.
        assertFalse(synchronized(loaded) { InstrumentType.DIGITAL_INSTRUMENT in loaded.keys })
    }
}
