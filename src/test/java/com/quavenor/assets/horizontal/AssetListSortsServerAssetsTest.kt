/*
 * Loads a feature that marks one trailing asset as new, opens the trailing selector by deep link,
 * answers its asset request with four assets and checks the order of the rows. USD/MXN, marked
 * new, is expected first. EUR/PLN and GBP/ZAR follow by name, and CHF/NOK, sent disabled, comes
 * last. The feature store, the repository and the kept answer are app-wide, so the finally block
 * clears them for later tests.
 */
package com.quavenor.assets.horizontal

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AssetRepository
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenAssetSelector
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The asset list shows the server's assets in the order of app/sorting's comparators: those that trade now before
 * closed ones, the new one first, then by name (the category's sorting by default).
 */
@RunWith(RobolectricTestRunner::class)
class AssetListSortsServerAssetsTest {

    @Test
    fun listShowsServerAssetsSorted() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        val now = System.currentTimeMillis() / 1000
        // The new-asset labels' parameters: created now with a ttl of 86400 seconds, one day, so
        // asset 9104's label is in force while the test runs.
        val params = JsonParser.parseString("""[{"created_at":$now,"ttl":86400,"assets":[{"instrument":"TRAILING_INSTRUMENT","asset_ids":[9104]}]}]""")
        // Puts the enabled feature into the app's feature store before the activity is built, so
        // it is in place when the list is made.
        features.load(SnapshotStateMap<String, Feature>().apply { put("show-new-asset-labels", Feature("show-new-asset-labels", "enabled", params, null)) })
        try {
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // Makes the list ask the server for trailing assets. The forget and drop calls clear a
            // kept answer and earlier pending requests, so this test's answer reaches its own
            // request.
            AssetRepository.delegate.reset(InstrumentType.TRAILING_INSTRUMENT) // the list asks the server for them
            ServerRequest.forget("get-underlying-list")
            dropRequests("get-underlying-list")
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.TRAILING_OPTION))
            ShadowLooper.idleMainLooper()
            fun asset(id: Int, name: String, more: String = "") = """{"assetId":$id,"instrumentType":"TRAILING_INSTRUMENT","name":"$name"$more}"""
            // The more argument must begin with a comma, since it is pasted inside the object's
            // braces.
            answerRequest("get-underlying-list", """{"underlying":[${asset(9101, "GBP/ZAR")},${asset(9102, "CHF/NOK", ""","isEnabled":false""")},""" +
                """${asset(9103, "EUR/PLN")},${asset(9104, "USD/MXN")}]}""")

            val assets = room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single()
            val list = (assets.requireView() as ViewGroup).getChildAt(1) as RecyclerView
            val expected = listOf("USD/MXN", "EUR/PLN", "GBP/ZAR", "CHF/NOK")
            val deadline = System.currentTimeMillis() + 8_000L
            var names = emptyList<String>()
            // Polls for up to 8 s. Each pass answers the brand images with an empty map, runs the
            // main looper and lays out a list tall enough for the four rows before reading their
            // names.
            while (names != expected && System.currentTimeMillis() < deadline) {
                Thread.sleep(20); answerSent("get-brand-icons", "{}"); ShadowLooper.idleMainLooper()
                list.measure(0, 0); list.layout(0, 0, 1000, 4000)
                // A disabled asset shows as a closed row, whose name sits in another view.
                names = (0 until list.childCount).map { list.getChildAt(it) }
                    .map { (it.findViewById<TextView>(R.id.asset_name_text) ?: it.findViewById(R.id.option_closed_name_text))!!.text.toString() }
            }
            assertEquals(expected, names)
        } finally {
            features.clear()
            AssetRepository.delegate.reset(InstrumentType.TRAILING_INSTRUMENT)
            ServerRequest.forget("get-underlying-list") // a later list asks the server again, not this answer
        }
    }
}
