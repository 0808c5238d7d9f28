/*
 * Builds a fresh room for each category, opens the asset selector there through a deep link, and
 * takes the first child of the asset list's root as the sort header. The FOREX header must hold a
 * leverage column and the INVEST header a profit column. In the UNKNOWN category's name-only
 * header, a click on the name label must turn the sort descending, shown by the name icon rotating
 * to 180 degrees.
 */
package app.assets.header

import android.view.View
import android.view.ViewGroup
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.asset.model.AssetCategoryType
import com.quavenor.asset.model.AssetSorting
import com.quavenor.asset.repository.AssetSortingRepository
import com.quavenor.assets.horizontal.AssetsFragment
import com.quavenor.deeplink.data.OpenAssetSelector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The asset list opened at a category by a deep link shows the sort header of that category's columns; the name-only header sorts by name. */
@RunWith(RobolectricTestRunner::class)
class SortHeaderFollowsCategoryTest {

    /**
     * Each call builds a new activity, so every header checked comes from a separate room.
     */
    private fun header(category: OpenAssetSelector.Category): ViewGroup {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(category))
        ShadowLooper.idleMainLooper()
        val assets = room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single()
        return (assets.requireView() as ViewGroup).getChildAt(0) as ViewGroup
    }

    @Test
    fun eachCategoryGetsItsHeader() {
        checkNotNull(header(OpenAssetSelector.Category.FOREX).findViewById<View>(R.id.leverage_title))
        checkNotNull(header(OpenAssetSelector.Category.INVEST).findViewById<View>(R.id.profit_title))
        val names = header(OpenAssetSelector.Category.UNKNOWN)
        var kept: AssetSorting? = null
        // Subscribed before the click, so the category's stored sorting is seen before the click
        // changes it.
        val reading = AssetSortingRepository.sortingCache[AssetCategoryType.UNKNOWN].subscribe { kept = it }
        await { kept != null } // the user's sorting of the category is read
        names.findViewById<View>(R.id.assetNameLabel)!!.performClick()
        val icon = names.findViewById<View>(R.id.assetNameIcon)!!
        // Waits on both the icon's rotation and the kept sort order, since either may settle
        // first.
        await { icon.rotation == 180f && kept?.ascending == false }
        reading.dispose()
        assertEquals(180f, icon.rotation)
    }

    /**
     * Polls for up to five seconds, sleeping 20 ms and draining the main looper on each pass. It
     * returns quietly on timeout and leaves any failure to the assertion that follows.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }
}
