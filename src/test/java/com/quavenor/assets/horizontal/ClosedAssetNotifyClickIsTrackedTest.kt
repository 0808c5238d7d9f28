package com.quavenor.assets.horizontal

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AssetRepository
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.deeplink.data.OpenAssetSelector
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The notify button of a closed market's row in the asset selector asks for an alert on the market's opening; the alert
 * made, the click is tracked (first-commit AssetSelectorAnalytics) with the asset and its close flag off, and the user
 * is told that it is set.
 */
@RunWith(RobolectricTestRunner::class)
class ClosedAssetNotifyClickIsTrackedTest {

    @Test
    fun notifyClickIsTracked() {
        notifyOnClosedRow(9211, "AUD/SGD", 5521)
        assertTrue(ShadowLog.getLogsForTag("Analytics").any {
            it.msg.startsWith("event options_asset_selector-notify-click") && "\"asset_id\":9211" in it.msg && "\"close_flg\":false" in it.msg
        })
    }

    /** The alert made, the list tells the user that it is set (first-commit SwitchFunction2 kind 3). */
    @Test
    fun alertMadeIsShown() {
        notifyOnClosedRow(9212, "NZD/SGD", 5522)
        assertEquals("Asset alert message", ShadowToast.getTextOfLatestToast())
    }

    /** The row's alert action (AssetClickListener) asks for the same alert, not the asset's details. */
    @Test
    fun alertActionMakesAlert() {
        notifyOnClosedRow(9215, "SGD/HKD", 5525, button = R.id.alert_button)
        assertEquals("Asset alert message", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The server refuses the alert: the list tells the user that it failed, with the common error (first-commit
     * TournamentDetailsHeaderKt kind 4).
     */
    @Test
    fun refusedAlertIsShown() {
        notifyOnClosedRow(9213, "SGD/JPY", 5523, """{"message":"Too many alerts"},"status":4000""")
        assertEquals("Common error", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Opens the trailing options' selector with the closed market [name], taps its row's notify [button] and answers the
     * alert's request with [answer] (by default, the alert [alertId] made).
     */
    private fun notifyOnClosedRow(assetId: Int, name: String, alertId: Long, answer: String =
        """{"alert":{"id":$alertId,"asset_id":$assetId,"instrument_types":["TRAILING_INSTRUMENT"],"type":"MARKET_OPEN"}}""", button: Int = R.id.alert_notify) {
        try {
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            AssetRepository.delegate.reset(InstrumentType.TRAILING_INSTRUMENT) // the list asks the server for them
            ServerRequest.forget("get-underlying-list")
            dropRequests("get-underlying-list")
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.TRAILING_OPTION))
            ShadowLooper.idleMainLooper()
            answerRequest("get-underlying-list", """{"underlying":[{"assetId":$assetId,"instrumentType":"TRAILING_INSTRUMENT",""" +
                """"name":"$name","assetType":"FOREX","schedule":[{"first":1000,"second":2000}]}]}""")
            val assets = room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single()
            val list = (assets.requireView() as ViewGroup).getChildAt(1) as RecyclerView
            val deadline = System.currentTimeMillis() + 8_000L
            var row: View? = null
            while (row == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20); answerSent("get-brand-icons", "{}"); ShadowLooper.idleMainLooper()
                list.measure(0, 0); list.layout(0, 0, 1000, 4000)
                row = (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.option_closed_name_text)?.text == name }
            }

            row!!.findViewById<View>(button).performClick()
            answerRequest("create-user-alert", answer)
            ShadowLooper.idleMainLooper()
        } finally {
            AssetRepository.delegate.reset(InstrumentType.TRAILING_INSTRUMENT)
            ServerRequest.forget("get-underlying-list") // a later list asks the server again, not this answer
        }
    }
}
