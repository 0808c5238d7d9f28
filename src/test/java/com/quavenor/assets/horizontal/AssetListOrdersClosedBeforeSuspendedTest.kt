/*
 * Opens the trailing options' selector through a deep link, answers its asset request with four
 * assets and checks the order of the rows on screen. One asset is suspended, one has a schedule
 * and two have neither. The expected order puts the two plain ones first by name, then the
 * scheduled one, then the suspended one. The repository, the kept answer and pending requests for
 * trailing assets live for the whole process, so they are reset before and after.
 */
package com.quavenor.assets.horizontal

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The asset list orders the server's assets by app/sorting's comparators: those that trade now by name, then the closed
 * markets, then the suspended (flagged) ones.
 */
@RunWith(RobolectricTestRunner::class)
class AssetListOrdersClosedBeforeSuspendedTest {

    @Test
    fun listOrdersTradingAssetsThenClosedThenSuspended() {
        try {
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // Emptying the kept trailing assets makes the list ask the server. The forget and drop
            // calls clear a kept answer and earlier tests' pending requests, so answerRequest
            // reaches this test's request.
            AssetRepository.delegate.reset(InstrumentType.TRAILING_INSTRUMENT) // the list asks the server for them
            ServerRequest.forget("get-underlying-list")
            dropRequests("get-underlying-list")
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.TRAILING_OPTION))
            ShadowLooper.idleMainLooper()
            // Builds one asset's JSON. The more argument is pasted inside the braces, so it must
            // start with a comma.
            fun asset(id: Int, name: String, more: String) = """{"assetId":$id,"instrumentType":"TRAILING_INSTRUMENT","name":"$name"$more}"""
            answerRequest("get-underlying-list", """{"underlying":[${asset(9201, "CHF/NOK", ""","assetType":"FOREX","isSuspended":true""")},""" +
                """${asset(9202, "BTC/USD", ""","assetType":"CRYPTO"""")},${asset(9203, "GBP/ZAR", ""","assetType":"FOREX","schedule":[{"first":1000,"second":2000}]""")},""" +
                """${asset(9204, "EUR/PLN", ""","assetType":"FOREX"""")}]}""")

            val assets = room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single()
            val list = (assets.requireView() as ViewGroup).getChildAt(1) as RecyclerView
            val expected = listOf("BTC/USD", "EUR/PLN", "GBP/ZAR", "CHF/NOK")
            val deadline = System.currentTimeMillis() + 8_000L
            var names = emptyList<String>()
            // Polls for up to 8 s. Each pass answers the brand images with an empty map so the
            // rows need not wait for them, runs the main looper and lays the list out tall enough
            // for all four rows.
            while (names != expected && System.currentTimeMillis() < deadline) {
                Thread.sleep(20); answerSent("get-brand-icons", "{}"); ShadowLooper.idleMainLooper()
                list.measure(0, 0); list.layout(0, 0, 1000, 4000)
                // A closed row shows its name in a different view from a trading row, so either
                // one is read.
                names = (0 until list.childCount).map { list.getChildAt(it) }
                    .map { (it.findViewById<TextView>(R.id.asset_name_text) ?: it.findViewById(R.id.option_closed_name_text))!!.text.toString() }
            }
            assertEquals(expected, names)
        } finally {
            AssetRepository.delegate.reset(InstrumentType.TRAILING_INSTRUMENT)
            ServerRequest.forget("get-underlying-list") // a later list asks the server again, not this answer
        }
    }
}
