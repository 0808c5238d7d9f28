package com.quavenor.assets.horizontal

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AssetRepository
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.deeplink.data.OpenAssetSelector
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The asset list a deep link opens shows the kept assets of the category's instruments, through the app's instrument stream, as rows (a closed market's as a closed row). */
@RunWith(RobolectricTestRunner::class)
class AssetSelectorListsCategoryAssetsTest {

    @Test
    fun listShowsTheCategorysAssets() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        AssetRepository.insertAsset(Asset(76, InstrumentType.TRAILING_INSTRUMENT, name = "EUR/JPY")).blockingAwait()
        AssetRepository.insertAsset(Asset(78, InstrumentType.TRAILING_INSTRUMENT, name = "GBP/JPY", isEnabled = false)).blockingAwait()

        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.TRAILING_OPTION))
        ShadowLooper.idleMainLooper()
        val assets = room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single()
        val deadline = System.currentTimeMillis() + 5_000L
        while (assets.viewModel.assets.value == null && System.currentTimeMillis() < deadline) { Thread.sleep(20); ShadowLooper.idleMainLooper() }

        val root = assets.requireView() as ViewGroup
        val list = root.getChildAt(1) as RecyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val names = (0 until list.childCount).map { list.getChildAt(it) }
            .map { (it.findViewById<TextView>(R.id.asset_name_text) ?: it.findViewById(R.id.option_closed_name_text))!!.text.toString() }
        // (other tests may have put assets of the category in the app-wide repository too)
        assertTrue(names.containsAll(listOf("EUR/JPY", "GBP/JPY")))
    }
}
