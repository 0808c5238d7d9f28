/*
 * Opens the asset selector at the FX option category through a deep link and subscribes to the
 * kept FX sorting. It clicks the header's expiration column and waits until the kept sorting
 * becomes BY_EXPIRATION. The local await alternates 20 ms sleeps with draining the main looper for
 * up to ten seconds, so both background work and main-thread posts can progress.
 */
package app.assets.header

import android.view.ViewGroup
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.asset.model.AssetCategoryType
import com.quavenor.asset.model.AssetSorting
import com.quavenor.asset.model.sort.AssetSortType
import com.quavenor.asset.repository.AssetSortingRepository
import com.quavenor.assets.horizontal.AssetsFragment
import com.quavenor.deeplink.data.OpenAssetSelector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A click on a column of the asset list's sort header sorts by it and keeps that sorting as the user's for the category. */
@RunWith(RobolectricTestRunner::class)
class SortHeaderClickKeepsSortingTest {

    @Test
    fun headerClickKeepsTheSorting() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.FX_OPTION))
        ShadowLooper.idleMainLooper()
        // single() fails the test if the deep link opened no asset list or opened more than one.
        val assets = room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single()

        var kept: AssetSorting? = null
        // The FX option category's sorting is read from the cache entry keyed by
        // AssetCategoryType.FX.
        val reading = AssetSortingRepository.sortingCache[AssetCategoryType.FX].subscribe { kept = it }
        fun await(done: () -> Boolean) { val end = System.currentTimeMillis() + 10_000L; while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        await { kept != null } // the user's sorting of the category is read

        ((assets.requireView() as ViewGroup).getChildAt(0) as ViewGroup).findViewById<android.view.View>(R.id.expiration_title)!!.performClick()
        // The clicked header is the first child of the asset list's root view, and the wait ends
        // once the kept sorting reports BY_EXPIRATION.
        await { kept?.sortType == AssetSortType.BY_EXPIRATION }
        reading.dispose()
        assertEquals(AssetSortType.BY_EXPIRATION, kept?.sortType)
    }
}
