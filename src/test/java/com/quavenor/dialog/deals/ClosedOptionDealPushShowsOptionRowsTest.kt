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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import source.PortfolioSource
import source.SourceProvider

/** A closed option deal's push opens the closed deals dialog laid out by the option holder factories: summary, then a deal row. */
@RunWith(RobolectricTestRunner::class)
class ClosedOptionDealPushShowsOptionRowsTest {

    @Test
    fun optionDealShowsOptionRows() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        val closed: List<Position> = listOf(PortfolioPositionAdapter(
            PortfolioPosition("4712", 2, 1864, InstrumentType.TURBO_INSTRUMENT, PortfolioPosition.Status.CLOSED)))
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
            putString("google.message_id", "closed-option-1")
            putString("type", "closed-deal")
            putString("position_id", "4712")
            putString("asset_id", "1864")
            putString("instrument_type", InstrumentType.TURBO_INSTRUMENT.serverValue)
        }
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        var dialog: ClosedDealsDialog? = null
        repeat(100) {
            if (dialog?.binding?.recyclerView?.adapter == null) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
                dialog = trade.childFragmentManager.findFragmentByTag(ClosedDealsDialog.TAG) as ClosedDealsDialog?
            }
        }
        val binding = dialog!!.binding!!
        assertTrue(dialog!!.factory is OptionComponentFactory)
        assertEquals(1, binding.subheaderLayout.childCount)
        val row = binding.recyclerView.findViewHolderForAdapterPosition(0) as OptionComponentFactory.OptionDealViewHolder
        assertEquals(1, row.binding.root.childCount)
        dialog!!.close()
        before?.let { sources.onNext(it) }
        ShadowLooper.idleMainLooper()
    }
}
