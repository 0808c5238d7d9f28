package com.quavenor.dialog.deals

import android.os.Bundle
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.push.fcm.FcmService
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import source.PortfolioServiceSource

/**
 * A position closed by the portfolio service's "position-changed" event, then the closed-deal push: the trade room
 * opens the closed deals dialog on the app's own portfolio source, with the deal's rows; a tap on the dialog closes it
 * with its close event (first-commit DealDetailsClickListener).
 */
@RunWith(RobolectricTestRunner::class)
class ClosedDealPushShowsClosedDealsTest {

    @Test
    fun closedForexDealPushListsTheDeal() {
        val dialog = closeAndPush("83021", 1863, InstrumentType.MARGIN_FOREX_INSTRUMENT)
        assertEquals(1, dialog.binding!!.recyclerView.adapter!!.itemCount)
        dialog.close()
    }

    @Test
    fun closedTurboDealPushShowsOptionRows() {
        val dialog = closeAndPush("83022", 1864, InstrumentType.TURBO_INSTRUMENT)
        val binding = dialog.binding!!
        assertTrue(dialog.factory is OptionComponentFactory)
        assertEquals(1, binding.subheaderLayout.childCount)
        val row = binding.recyclerView.findViewHolderForAdapterPosition(0) as OptionComponentFactory.OptionDealViewHolder
        assertEquals(1, row.binding.root.childCount)
        dialog.close()
    }

    @Test
    fun aTapOnTheDealsClosesThemWithTheirCloseEvent() {
        val dialog = closeAndPush("83023", 1865, InstrumentType.MARGIN_FOREX_INSTRUMENT)
        dialog.binding!!.root.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event button_pressed:portfolio_close-closed-deal-details") })
    }

    private fun closeAndPush(id: String, assetId: Int, type: InstrumentType): ClosedDealsDialog {
        // The service's changes are followed for the instrument types that are on.
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(SnapshotStateMap<String, Feature>().apply {
            listOf("margin-forex", "turbo").forEach { put(it, Feature(it, "enabled", null, null)) }
        })
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        ShadowLooper.idleMainLooper()
        // The positions are shared by the whole app: if another test's screen asked first, that test gave the same answer.
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
        // The app subscribes to the service's changes once its positions are in (on another thread): the change is sent
        // until the app's source has the closed position.
        val closed = PortfolioServiceSource.observeClosedPositions().filter { all -> all.any { it.id == id } }.test()
        repeat(100) {
            if (closed.valueCount() == 0) {
                WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":
                    {"id":"$id","version":2,"active_id":$assetId,"instrument_type":"${type.name}","status":"closed"}}""", false)
                Thread.sleep(20)
            }
        }
        closed.dispose()

        val push = Bundle().apply {
            putString("google.message_id", "closed-$id")
            putString("type", "closed-deal")
            putString("position_id", id)
            putString("asset_id", "$assetId")
            putString("instrument_type", type.serverValue)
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
        return checkNotNull(dialog)
    }
}
