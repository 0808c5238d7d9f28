/*
 * Opens the trailing selector, then the invest selector, each by deep link, and reads the asset
 * names each one shows. The trailing list's brand-image request is answered with images for both
 * lists' assets. The invest list gets no image answer at all and must still show its asset within
 * 3 s. The repository entries for both types and the kept asset-list answer outlive the test, so
 * they are reset in finally.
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
 * The asset lists take the assets' brand images from the app's one first-commit AssetSettingsSource: once the trailing
 * list has them (get-brand-icons), the invest list shows its assets as soon as the server lists them, without asking
 * for the images again.
 */
@RunWith(RobolectricTestRunner::class)
class AssetListsShareTheAppsBrandImagesTest {

    @Test
    fun investListShowsWithTheImagesTheTrailingListGot() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val types = listOf(InstrumentType.TRAILING_INSTRUMENT, InstrumentType.INVEST_INSTRUMENT)
        try {
            types.forEach { AssetRepository.delegate.reset(it) } // the lists ask the server for them
            ServerRequest.forget("get-underlying-list")
            dropRequests("get-underlying-list")
            // Clears pending brand-image requests from earlier tests, so the answer below reaches
            // this list's request.
            dropRequests("get-brand-icons")
            // Polls the newest selector's list, which is the last AssetsFragment, until it shows
            // any name or the given seconds pass. It calls answer before each main-looper run.
            fun names(seconds: Long, answer: () -> Unit): Set<String> {
                val list = (room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().last().requireView() as ViewGroup).getChildAt(1) as RecyclerView
                val end = System.currentTimeMillis() + seconds * 1000
                var names = emptySet<String>()
                while (names.isEmpty() && System.currentTimeMillis() < end) {
                    Thread.sleep(20); answer(); ShadowLooper.idleMainLooper()
                    list.measure(0, 0); list.layout(0, 0, 1000, 4000)
                    names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.asset_name_text)!!.text.toString() }.toSet()
                }
                return names
            }
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.TRAILING_OPTION))
            ShadowLooper.idleMainLooper()
            answerRequest("get-underlying-list", """{"underlying":[{"assetId":9211,"instrumentType":"TRAILING_INSTRUMENT","name":"AUD/NZD"}]}""")
            // The brand-image answer also holds the invest asset's id 1981, so that image is
            // already there when the invest list opens.
            assertEquals(setOf("AUD/NZD"), names(8) {
                answerSent("get-brand-icons", """{"9211":{"url":"https://static.example.com/brands/audnzd.png"},"1981":{"url":"https://static.example.com/brands/nvda.png"}}""")
            })

            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.INVEST))
            ShadowLooper.idleMainLooper()
            answerRequest("get-underlying-list", """{"underlying":[{"assetId":1981,"instrumentType":"INVEST_INSTRUMENT","name":"Nvidia"}],"type":"INVEST_INSTRUMENT"}""")
            // The 3 s limit is shorter than that failure time, so a list waiting on its own image
            // request would show nothing in time.
            assertEquals(setOf("Nvidia"), names(3) {}) // (an unanswered get-brand-icons fails after 5 s)
        } finally {
            types.forEach { AssetRepository.delegate.reset(it) }
            ServerRequest.forget("get-underlying-list")
        }
    }
}
