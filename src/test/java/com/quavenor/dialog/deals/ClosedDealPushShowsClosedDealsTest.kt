package com.quavenor.dialog.deals

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.position.adapter.PortfolioPositionAdapter
import com.quavenor.push.fcm.FcmService
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import source.PortfolioSource
import source.SourceProvider

/** A closed-deal push in the trade room opens the closed deals dialog, which lists the position's closed deal. */
@RunWith(RobolectricTestRunner::class)
class ClosedDealPushShowsClosedDealsTest {

    @Test
    fun closedDealPushListsTheDeal() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        val closed: List<Position> = listOf(PortfolioPositionAdapter(
            PortfolioPosition("4711", 2, 1863, InstrumentType.MARGIN_FOREX_INSTRUMENT, PortfolioPosition.Status.CLOSED)))
        val source = object : PortfolioSource {
            override fun observeOpenPositions(): Flowable<List<Position>> = Flowable.just(emptyList())
            override fun observeAssets(): Flowable<Map<Int, Asset>> = Flowable.never()
            override fun observeClosedPositions(): Flowable<List<Position>> = Flowable.just(closed)
            override fun observePendingOrders(): Flowable<List<Order>> = Flowable.never()
            override fun observeExpirations(): Flowable<List<Long>> = Flowable.never()
            override fun observeRates(): Flowable<Map<String, Double>> = Flowable.never()
            override fun observeState(): Flowable<Boolean> = Flowable.just(false)
        }
        @Suppress("UNCHECKED_CAST")
        val sources = SourceProvider::class.java.getDeclaredField("sources").apply { isAccessible = true }
            .get(SourceProvider) as BehaviorProcessor<PortfolioSource>
        val before = sources.value
        sources.onNext(source)

        val push = Bundle().apply {
            putString("google.message_id", "closed-1")
            putString("type", "closed-deal")
            putString("position_id", "4711")
            putString("asset_id", "1863")
            putString("instrument_type", InstrumentType.MARGIN_FOREX_INSTRUMENT.serverValue)
        }
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        // The push is parsed on the io scheduler, then run in the room on the main thread.
        var dialog: ClosedDealsDialog? = null
        repeat(100) {
            if (dialog?.binding?.recyclerView?.adapter == null) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
                dialog = trade.childFragmentManager.findFragmentByTag(ClosedDealsDialog.TAG) as ClosedDealsDialog?
            }
        }
        assertEquals(1, dialog!!.binding!!.recyclerView.adapter!!.itemCount)
        dialog!!.close()
        before?.let { sources.onNext(it) }
        ShadowLooper.idleMainLooper()
    }
}
