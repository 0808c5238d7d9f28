/*
 * Turns on the "show-new-asset-labels" feature with asset 4711 marked new and stores two trailing
 * assets. It then opens the trailing list through a deep link and reads each row's badge. After a
 * back press closes the list, a reopened list must show 4711's badge hidden. badgeOf polls the
 * list because rows bind late, and openList repeats the deep-link path each time. The finally
 * block clears the feature store.
 */
package com.quavenor.assets.horizontal

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AssetRepository
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.deeplink.data.OpenAssetSelector
import com.quavenor.hor.app.IQHorApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * An asset that the "show-new-asset-labels" feature lists as new shows its "new" badge in the asset list
 * (first-commit AssetNewBadgeRepositoryImpl); once the user has seen the list, it shows no longer.
 */
@RunWith(RobolectricTestRunner::class)
class NewAssetShowsItsBadgeInAssetListTest {

    @Test
    fun newAssetShowsItsBadgeUntilSeen() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // The feature's created_at is in seconds, so the epoch milliseconds are divided by 1000.
        val now = System.currentTimeMillis() / 1000
        // With created_at now and ttl 86400 (one day in seconds), asset 4711 counts as new for the
        // whole test; 4712 is not listed at all.
        val params = JsonParser.parseString("""[{"created_at":$now,"ttl":86400,"assets":[{"instrument":"TRAILING_INSTRUMENT","asset_ids":[4711]}]}]""")
        features.load(SnapshotStateMap<String, Feature>().apply { put("show-new-asset-labels", Feature("show-new-asset-labels", "enabled", params, null)) })
        try {
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // blockingAwait makes both inserts finish before the list opens.
            AssetRepository.insertAsset(Asset(4711, InstrumentType.TRAILING_INSTRUMENT, name = "AUD/NZD")).blockingAwait()
            AssetRepository.insertAsset(Asset(4712, InstrumentType.TRAILING_INSTRUMENT, name = "NZD/SGD")).blockingAwait()

            val list = openList(room)
            assertEquals(View.VISIBLE, badgeOf(list, "AUD/NZD"))
            assertEquals(View.GONE, badgeOf(list, "NZD/SGD"))
            // Closing the list after it showed the badge is what counts as the user having seen
            // it.
            room.onBackPressedDispatcher.onBackPressed()
            ShadowLooper.idleMainLooper()
            assertEquals(View.GONE, badgeOf(openList(room), "AUD/NZD"))
        } finally {
            features.clear()
        }
    }

    /** Opens the asset list of the trailing options, as the room's deep link does. */
    private fun openList(room: LanteRelActivity): RecyclerView {
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.TRAILING_OPTION))
        ShadowLooper.idleMainLooper()
        // single() fails if the deep link opened no list or more than one.
        val assets = room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single()
        return (assets.requireView() as ViewGroup).getChildAt(1) as RecyclerView
    }

    /** [name]'s badge in [list]: visible as soon as it shows, else hidden once it has stayed so for a second. */
    private fun badgeOf(list: RecyclerView, name: String): Int? {
        // A hidden badge is accepted only after it has read hidden for a full second within a
        // 5-second deadline. For example, a GONE read at 100 ms keeps polling until 1100 ms and
        // returns VISIBLE at once if the badge shows in between. If the row is never found, the
        // result is null.
        val deadline = System.currentTimeMillis() + 5_000L
        var hiddenSince = 0L
        var badge: Int? = null
        while (System.currentTimeMillis() < deadline && (hiddenSince == 0L || System.currentTimeMillis() - hiddenSince < 1_000L)) {
            Thread.sleep(20); ShadowLooper.idleMainLooper()
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            badge = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.asset_name_text)?.text == name }?.findViewById<View>(R.id.asset_new_badge)?.visibility
            if (badge == View.VISIBLE) return badge
            // hiddenSince is set only on the first non-visible read and never reset.
            if (badge != null && hiddenSince == 0L) hiddenSince = System.currentTimeMillis()
        }
        return badge
    }
}
