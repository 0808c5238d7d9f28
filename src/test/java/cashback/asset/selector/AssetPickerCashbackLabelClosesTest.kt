/*
 * Opens the trade room, posts a deep link that opens the asset selector on the commodity category,
 * clicks the selector's close button, and checks that the button's parent container ends up GONE.
 */
package cashback.asset.selector

import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.assets.horizontal.AssetsFragment
import com.quavenor.deeplink.data.OpenAssetSelector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The asset picker binds its cashback label to the cashback model: the label's close button hides it. */
@RunWith(RobolectricTestRunner::class)
class AssetPickerCashbackLabelClosesTest {

    @Test
    fun closeButtonHidesTheLabel() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // checkNotNull throws if the room has no trade fragment. The idle after the post lets the
        // selector fragment be added.
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.COMMODITY))
        ShadowLooper.idleMainLooper()

        // single() fails if there are zero or several top-level AssetsFragments.
        val assets = room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single()
        val close = checkNotNull(assets.requireView().findViewById<View>(R.id.closeBtn))
        close.performClick()
        ShadowLooper.idleMainLooper()

        // The container around the button is checked, not the button itself.
        assertEquals(View.GONE, (close.parent as View).visibility)
    }
}
