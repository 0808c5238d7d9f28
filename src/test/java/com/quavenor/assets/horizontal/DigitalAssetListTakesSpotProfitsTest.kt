package com.quavenor.assets.horizontal

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AssetRepository
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.deeplink.data.OpenAssetSelector
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The digital options' asset list takes its top assets through the spot profits merge: the spot profits of the user's
 * trading group are asked first, then the region's top assets, whose price the asset's row shows.
 */
@RunWith(RobolectricTestRunner::class)
class DigitalAssetListTakesSpotProfitsTest {

    @Test
    fun digitalRowShowsTopAssetMergedWithSpotProfits() {
        ServerRequest.forget("get-countries-list-by-company")
        CoreApp.setAccount(IQAccount(userId = 8114L, countryId = 7L))
        try {
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            AssetRepository.insertAsset(Asset(2351, InstrumentType.DIGITAL_INSTRUMENT, name = "NZD/CHF", precision = 5)).blockingAwait()

            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.DIGITAL_OPTION))
            ShadowLooper.idleMainLooper()
            val assets = room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single()
            // (the countries may be known already, from an earlier screen of the run)
            runCatching { answerRequest("get-countries-list-by-company", """[{"id":7,"name":"Freedonia"}]""") }
            answerRequest("get-trading-group-params", """{"items":[],"spot_profit_items":[{"asset_id":2351,"value":84}]}""")
            answerRequest("get-top-assets", """{"data":[{"assetId":2351,"instrumentType":"DIGITAL_INSTRUMENT","spread":12.0,"price":0.56812}]}""")

            val list = (assets.requireView() as ViewGroup).getChildAt(1) as RecyclerView
            val deadline = System.currentTimeMillis() + 5_000L
            var price: String? = null
            while (price != "0.56812" && System.currentTimeMillis() < deadline) {
                Thread.sleep(20); ShadowLooper.idleMainLooper()
                list.measure(0, 0); list.layout(0, 0, 1000, 2000)
                price = (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.asset_name_text)?.text == "NZD/CHF" }
                    ?.findViewById<TextView>(R.id.asset_price_text)?.text?.toString()
            }
            assertEquals("0.56812", price)
        } finally {
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }
}
