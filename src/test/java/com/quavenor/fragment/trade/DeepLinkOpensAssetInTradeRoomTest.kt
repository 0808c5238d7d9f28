package com.quavenor.fragment.trade

import android.view.ViewGroup
import app.dispatch.AssetRepository
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.deeplink.data.OpenAsset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * An asset deep link that reaches a trade room already on screen asks the room, through the first commit's
 * InstrumentTypeUpdater, to open that asset (not as the user's own choice); the room finds it among the assets the server
 * lists (first-commit AssetLookup), is told it is selected (TpslStateUpdater kind 1) and opens it in its tab.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkOpensAssetInTradeRoomTest {

    @Test
    fun deepLinkOpensTheAsset() {
        val helper = TabHelper.getInstance()
        val before = helper.currentTab
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        try {
            AssetRepository.delegate.reset(InstrumentType.DIGITAL_INSTRUMENT) // the room asks the server for them
            ServerRequest.forget("get-underlying-list")
            dropRequests("get-underlying-list")
            trade.deepLinkManager.post(OpenAsset(Asset(7781, InstrumentType.DIGITAL_INSTRUMENT)))
            ShadowLooper.idleMainLooper()
            assertFalse(trade.openAssetRequested)
            answerRequest("get-underlying-list", """{"underlying":[{"assetId":7781,"instrumentType":"DIGITAL_INSTRUMENT",
                "assetType":"FOREX","name":"USD/CHF"}],"instrumentType":"DIGITAL_INSTRUMENT"}""")
            val end = System.currentTimeMillis() + 5_000L
            while (helper.currentTab?.assetId != 7781 && System.currentTimeMillis() < end) { Thread.sleep(20); answerSent("get-brand-icons", "{}") }

            val tab = checkNotNull(helper.currentTab)
            assertEquals(7781, tab.assetId)
            assertEquals("USD/CHF", tab.asset?.name)
            assertTrue(trade.assetSpinner.binding.tabsContainer.findViewById<ViewGroup>(tab.spinnerId()).isSelected)
        } finally {
            helper.getTabs().filter { it.assetId == 7781 }.forEach { helper.closeTab(it.getTabId()) }
            helper.selectTab(before)
            AssetRepository.delegate.reset(InstrumentType.DIGITAL_INSTRUMENT)
            ServerRequest.forget("get-underlying-list")
            ShadowLooper.idleMainLooper()
        }
    }
}
