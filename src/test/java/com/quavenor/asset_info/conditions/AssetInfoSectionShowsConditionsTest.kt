/*
 * Starts the trade room, stores asset 1977 as a margin forex instrument and opens it. It then
 * clicks the asset-information button and checks that the left panel holds one
 * InfoAssetConditionsFragment with a list view. The conditions request is answered only after that
 * check, with null conditions.
 */
package com.quavenor.asset_info.conditions

import app.dispatch.AssetRepository
import app.router.LanteRelAssetRouter
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The room's asset-info button shows the conditions screen in the left panel, which asks the server for the conditions of the selected tab's asset. */
@RunWith(RobolectricTestRunner::class)
class AssetInfoSectionShowsConditionsTest {

    @Test
    fun assetInfoButtonShowsTheTabAssetsConditions() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        val asset = Asset(1977, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "AUD/NZD")
        // Both steps block, so the selected tab holds this asset before the button is clicked.
        AssetRepository.insertAsset(asset).blockingAwait()
        LanteRelAssetRouter.openAsset(asset).blockingAwait()

        checkNotNull(trade.requireView().findViewById<android.view.View>(R.id.assetInformation)).performClick()
        ShadowLooper.idleMainLooper()

        // The cast throws if no fragment has the panel's tag.
        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val conditions = panel.childFragmentManager.fragments.filterIsInstance<InfoAssetConditionsFragment>().single()
        assertNotNull(conditions.view?.findViewById(R.id.list))
        // Answered after the check, so the assertion does not depend on this answer.
        answerRequest("get-conditions", """{"data":{"conditions":null}}""")
    }
}
