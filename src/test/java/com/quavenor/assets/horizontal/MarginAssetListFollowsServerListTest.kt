/*
 * Opens the margin forex asset list through a deep link and answers its server request with one
 * asset. It then hands the socket handler an underlying-list-changed message listing two assets
 * and checks that the shown names follow. Shown names are read by polling the laid-out
 * RecyclerView for up to eight seconds per expectation. The finally block resets the margin forex
 * repository and forgets the cached request.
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
import com.quavenor.service.WebSocketHandler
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
 * The asset list's forex category lists the margin forex assets that the server lists for the account (first-commit
 * SwitchedFunction2's last kind with its MarginUnderlyingsStreamFactory), and follows the server's changes of them.
 */
@RunWith(RobolectricTestRunner::class)
class MarginAssetListFollowsServerListTest {

    @Test
    fun forexCategoryFollowsTheServersList() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        try {
            // The reset, forget and drop steps precede the deep link, so the list's own request is
            // the one answered next.
            AssetRepository.delegate.reset(InstrumentType.MARGIN_FOREX_INSTRUMENT) // the list asks the server for them
            ServerRequest.forget("get-underlying-list")
            dropRequests("get-underlying-list")
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.FOREX))
            ShadowLooper.idleMainLooper()
            fun asset(id: Int, name: String) = """{"assetId":$id,"instrumentType":"MARGIN_FOREX_INSTRUMENT","assetType":"FOREX","name":"$name"}"""
            // The answer names its type under "instrumentType" and gives the asset type FOREX,
            // which matches the forex category opened above.
            answerRequest("get-underlying-list", """{"underlying":[${asset(1861, "EUR/USD")}],"instrumentType":"MARGIN_FOREX_INSTRUMENT"}""")
            val list = (room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single().requireView() as ViewGroup).getChildAt(1) as RecyclerView
            // Returns the last set read when the deadline passes, so a mismatch shows up in the
            // assertion message rather than as a hang.
            fun names(expected: Set<String>): Set<String> {
                val end = System.currentTimeMillis() + 8_000L
                var names = emptySet<String>()
                while (names != expected && System.currentTimeMillis() < end) {
                    // Besides brand icons, every pass answers get-instruments with leverages for
                    // both 1861 and 1862. This covers the asset that only the later change message
                    // adds, whenever its request is made.
                    Thread.sleep(20); answerSent("get-brand-icons", "{}"); answerSent("get-instruments", """{"instruments":[{"assetId":1861,"leverages":[100]},{"assetId":1862,"leverages":[100]}]}""")
                    list.measure(0, 0); list.layout(0, 0, 1000, 4000)
                    names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.asset_name_text)!!.text.toString() }.toSet()
                }
                return names
            }
            assertEquals(setOf("EUR/USD"), names(setOf("EUR/USD")))

            // EUR/USD repeats under id 1861 and GBP/USD arrives as 1862, the second id already
            // covered by the get-instruments answer.
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":{"underlying":[${asset(1861, "EUR/USD")},${asset(1862, "GBP/USD")}],"instrumentType":"MARGIN_FOREX_INSTRUMENT"}}""", false)

            assertEquals(setOf("EUR/USD", "GBP/USD"), names(setOf("EUR/USD", "GBP/USD")))
        } finally {
            AssetRepository.delegate.reset(InstrumentType.MARGIN_FOREX_INSTRUMENT)
            ServerRequest.forget("get-underlying-list")
        }
    }
}
