/*
 * Stores one trailing asset, opens the trailing list through a deep link and polls for up to five
 * seconds until that asset's row is laid out. It then taps the row's trade button and checks that
 * the tab helper's current asset is 1861 and that no AssetsFragment remains. The last two steps
 * leave shared state as later tests expect.
 */
package com.quavenor.assets.horizontal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AssetRepository
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.deeplink.data.OpenAssetSelector
import com.quavenor.hor.managers.tab.TabHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.popup.PopupRepositoryImpl

/** The trade button of an asset's row in the selector opens the asset in the room's selected tab (the app's router) and closes the list. */
@RunWith(RobolectricTestRunner::class)
class PickedAssetOpensInRoomTabTest {

    @Test
    fun tradeButtonOpensTheAssetInATab() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // blockingAwait makes the asset stored before the list opens, so no server answer is
        // needed here.
        AssetRepository.insertAsset(Asset(1861, InstrumentType.TRAILING_INSTRUMENT, name = "NZD/CHF")).blockingAwait()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.TRAILING_OPTION))
        ShadowLooper.idleMainLooper()
        val assets = room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single()
        val list = (assets.requireView() as android.view.ViewGroup).getChildAt(1) as RecyclerView
        val deadline = System.currentTimeMillis() + 5_000L
        var row: View? = null
        // Every 20 ms, runs the main looper and lays the list out at 1000 by 4000 until the
        // NZD/CHF row is bound.
        while (row == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20); ShadowLooper.idleMainLooper()
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<android.widget.TextView>(R.id.asset_name_text)?.text == "NZD/CHF" }
        }

        // The !! calls fail with a NullPointerException if the row or its trade button is missing.
        row!!.findViewById<View>(R.id.trade_button)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(1861, TabHelper.getInstance().currentAsset()?.assetId)
        assertTrue(room.supportFragmentManager.fragments.none { it is AssetsFragment })
        // closes the trailing education hint, and leaves a tab that opens no trailing panel in a later test's room
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
    }
}
