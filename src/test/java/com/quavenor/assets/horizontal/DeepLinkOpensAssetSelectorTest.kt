/*
 * Posts a commodity asset-selector link through the trade fragment's deep-link manager and runs
 * the main looper so the link is handled. It then checks the arguments of the single
 * AssetsFragment that results.
 */
package com.quavenor.assets.horizontal

import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenAssetSelector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** An asset-selector deep link that reaches the trade room opens the asset list at the link's category (commodities here). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkOpensAssetSelectorTest {

    @Test
    fun deepLinkOpensTheAssetList() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        trade.deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.COMMODITY))
        ShadowLooper.idleMainLooper()

        val assets = room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single()
        // The link's COMMODITY category arrives in the fragment's arguments as the string
        // "COMMODITIES".
        assertEquals("COMMODITIES", assets.requireArguments().getString("ARG_CATEGORY"))
        assertEquals(true, assets.requireArguments().getBoolean("ARG_CAN_ADD_TAB"))
    }
}
