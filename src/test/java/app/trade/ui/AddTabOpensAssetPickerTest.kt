/*
 * Opens the trade room and clicks the add-tab button on its asset spinner. It then expects an
 * AssetsFragment with a created view, in either the trade fragment's child manager or the
 * activity's manager. Checking both managers lets the picker be added at either level.
 */
package app.trade.ui

import com.quavenor.activity.LanteRelActivity
import com.quavenor.assets.horizontal.AssetsFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The trade room's add-tab button opens the asset list over the room, to pick the new tab's asset. */
@RunWith(RobolectricTestRunner::class)
class AddTabOpensAssetPickerTest {

    @Test
    fun addTabOpensTheAssetList() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        trade.assetSpinner.binding.addTab.performClick()
        // Idling runs the fragment transaction that the click started.
        ShadowLooper.idleMainLooper()

        // The trade fragment's children are searched before the top-level fragments, and only the
        // first AssetsFragment found is used.
        val picker = trade.childFragmentManager.fragments.plus(room.supportFragmentManager.fragments)
            .firstOrNull { it is AssetsFragment } as AssetsFragment?
        assertNotNull(picker)
        // A view that is not null shows the picker got as far as creating its view, not only being
        // added.
        assertNotNull(picker!!.view)
    }
}
