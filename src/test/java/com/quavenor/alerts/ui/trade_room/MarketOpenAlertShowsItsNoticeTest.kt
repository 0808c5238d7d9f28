/*
 * Starts the trade room, stores asset 91 as a digital instrument, and feeds a
 * "user-alert-triggered" MARKET_OPEN message for it through the socket handler. It then searches
 * the whole fragment tree for exactly one AlertsMarketOpenNoticeFragment whose arguments hold
 * asset id 91, and dismisses the current popup.
 */
package com.quavenor.alerts.ui.trade_room

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dispatch.AssetRepository
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.alerts.ui.market_open_notice.AlertsMarketOpenNoticeFragment
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The server's firing of a market-open alert opens, over the trade room, the notice that the alert's asset's market is open. */
@RunWith(RobolectricTestRunner::class)
class MarketOpenAlertShowsItsNoticeTest {

    /**
     * Lists each fragment and then, recursively, its child manager's fragments, so a notice nested
     * under another fragment is found.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun marketOpenTriggerOpensTheNotice() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // blockingAwait stores the asset before the alert for asset_id 91 arrives.
        AssetRepository.insertAsset(Asset(91, InstrumentType.DIGITAL_INSTRUMENT, name = "AUD/CAD")).blockingAwait()

        WebSocketHandler.handleText("""{"name":"user-alert-triggered","msg":{"asset_id":91,"instrument_type":"DIGITAL_INSTRUMENT","type":"MARKET_OPEN","timestamp":1000}}""", false)
        ShadowLooper.idleMainLooper()

        // single() fails on zero notices or on more than one.
        val notice = all(room.supportFragmentManager).filterIsInstance<AlertsMarketOpenNoticeFragment>().single()
        assertEquals(91, notice.requireArguments().getInt("ASSET_ID_KEY"))
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}
