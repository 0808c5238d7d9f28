/*
 * Starts the trade room, clicks the trade fragment's asset-info view, and checks which section the
 * room's left-panel view model holds.
 */
package app.callbacks8

import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.fragment.leftpanel.LeftPanelSection
import com.quavenor.fragment.leftpanel.LeftPanelViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The trade room's asset-info button picks the asset-info section of the room's left panel. */
@RunWith(RobolectricTestRunner::class)
class AssetInfoButtonOpensAssetInfoSectionTest {

    @Test
    fun assetInfoButtonPicksTheAssetInfoSection() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        checkNotNull(trade.requireView().findViewById<android.view.View>(R.id.assetInformation)).performClick()
        // Runs the work the click posted to the main thread; without it the selected section may
        // not have changed yet.
        ShadowLooper.idleMainLooper()

        assertEquals(LeftPanelSection.ASSET_INFO, LeftPanelViewModel[room].selectedSection)
    }
}
