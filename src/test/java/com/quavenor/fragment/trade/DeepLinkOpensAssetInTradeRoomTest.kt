package com.quavenor.fragment.trade

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.deeplink.data.OpenAsset
import com.quavenor.lanterel.LanteRelViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** An asset deep link that reaches a trade room already on screen asks the room, through the first commit's InstrumentTypeUpdater, to open that asset (not as the user's own choice). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkOpensAssetInTradeRoomTest {

    @Test
    fun deepLinkOpensTheAsset() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        trade.deepLinkManager.post(OpenAsset(Asset(76, InstrumentType.DIGITAL_INSTRUMENT)))
        ShadowLooper.idleMainLooper()

        assertEquals(LanteRelViewModel.AssetRequest(76, InstrumentType.DIGITAL_INSTRUMENT, false), trade.viewModel.assetRequests.value)
        assertFalse(trade.openAssetRequested)
    }
}
