/*
 * Opens the trailing asset list through a deep link and answers its server request with one asset.
 * It then hands the socket handler an underlying-list-changed message listing two assets and
 * checks that the shown names follow. Names are read by polling the laid-out RecyclerView for up
 * to eight seconds per expectation. The finally block resets the trailing repository and forgets
 * the cached request.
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
 * The asset list's trailing category lists the assets that the trailing-options service lists (the app's trailing
 * instrument repository), and follows the service's changes of them.
 */
@RunWith(RobolectricTestRunner::class)
class TrailingAssetListFollowsTrailingServiceTest {

    @Test
    fun trailingCategoryFollowsTheServicesList() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        try {
            // The reset, forget and drop steps precede the deep link, so the list's own request is
            // the one answered below.
            AssetRepository.delegate.reset(InstrumentType.TRAILING_INSTRUMENT) // the list asks the server for them
            ServerRequest.forget("get-underlying-list")
            dropRequests("get-underlying-list")
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.TRAILING_OPTION))
            ShadowLooper.idleMainLooper()
            fun asset(id: Int, name: String) = """{"assetId":$id,"instrumentType":"TRAILING_INSTRUMENT","name":"$name"}"""
            // Unlike the other categories' answers, this one carries no type key; the entries
            // alone name TRAILING_INSTRUMENT.
            answerRequest("get-underlying-list", """{"underlying":[${asset(9201, "AUD/CAD")}]}""")
            val list = (room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single().requireView() as ViewGroup).getChildAt(1) as RecyclerView
            // Each pass answers brand-icon requests and lays the list out at 1000 by 4000 before
            // reading names. The last read set is returned on timeout, so the assertion shows what
            // was on screen.
            fun names(expected: Set<String>): Set<String> {
                val end = System.currentTimeMillis() + 8_000L
                var names = emptySet<String>()
                while (names != expected && System.currentTimeMillis() < end) {
                    Thread.sleep(20); answerSent("get-brand-icons", "{}")
                    list.measure(0, 0); list.layout(0, 0, 1000, 4000)
                    names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.asset_name_text)!!.text.toString() }.toSet()
                }
                return names
            }
            assertEquals(setOf("AUD/CAD"), names(setOf("AUD/CAD")))

            // AUD/CAD repeats as 9201 and NZD/JPY is added as 9202, so the list should grow to
            // these two names.
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":{"underlying":[${asset(9201, "AUD/CAD")},${asset(9202, "NZD/JPY")}]}}""", false)

            assertEquals(setOf("AUD/CAD", "NZD/JPY"), names(setOf("AUD/CAD", "NZD/JPY")))
        } finally {
            AssetRepository.delegate.reset(InstrumentType.TRAILING_INSTRUMENT)
            ServerRequest.forget("get-underlying-list")
        }
    }
}
