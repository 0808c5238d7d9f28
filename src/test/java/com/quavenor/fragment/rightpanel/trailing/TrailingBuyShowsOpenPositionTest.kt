package com.quavenor.fragment.rightpanel.trailing

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * After a trailing buy, the trailing position that the portfolio service reports open on the tab's asset is shown on
 * the panel's waiting face ([TrailingStateCombiner]): its amount, in the balance's currency.
 */
@RunWith(RobolectricTestRunner::class)
class TrailingBuyShowsOpenPositionTest {

    @Test
    fun openPositionIsShownAfterBuy() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // The service's position changes are followed for the instrument types that are on.
        features.load(SnapshotStateMap<String, Feature>().apply { put("trailing", Feature("trailing", "enabled", null, null)) })
        try {
            dropRequests("get-instruments-list"); dropRequests("open-option")
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            tapAssetInList(room, """{"assetId":2736,"instrumentType":"TRAILING_INSTRUMENT","name":"GBPUSD"}""")
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            // The balances and positions are shared by the whole app: if another test's screen asked first, that test gave the same answer.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            runCatching { answerRequest("portfolio.get-positions",
                """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
            val expiration = System.currentTimeMillis() / 1000 + 600
            answerRequest("get-instruments-list", """{"instruments":[{"id":9032,"index":1,"expiration":$expiration,"period":600,"deadtime":30,"asset_id":2736,"instrument_type":"trailing-option"}]}""")
            instrument.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
            answerRequest("open-option", """{"isSuccessful":true,"result":{"id":7702}}""")

            val amount = instrument.requireView().findViewById<TextView>(R.id.primaryValue)!!
            repeat(250) {
                if (amount.text.isEmpty()) {
                    position("open")
                    Thread.sleep(20)
                    ShadowLooper.idleMainLooper()
                }
            }

            assertEquals("10.00", amount.text.toString())
            assertEquals(View.VISIBLE, instrument.requireView().findViewById<View>(R.id.progress)!!.visibility)
        } finally {
            // the position closes, so the positions shared with later tests are as they were
            position("closed")
            features.load(SnapshotStateMap<String, Feature>())
            // closes the trailing education hint, and leaves a tab that opens no trailing panel in a later test's room
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
        }
    }

    private fun position(status: String) = WebSocketHandler.handleText("""{"name":"portfolio.position-changed","msg":{"id":"7702",
        "version":${if (status == "open") 1 else 2},"active_id":2736,"instrument_type":"TRAILING_INSTRUMENT","status":"$status","invest":10,"amount":10,"currency":"USD"}}""", false)
}
