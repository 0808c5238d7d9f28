/*
 * Tests the asset selector's strip of top assets in four cases. A popular turbo asset must show
 * and open on tap, a digital asset must show once spot profits arrive, a forex asset must show its
 * spread, and a rising forex asset must not show as a loser. Each test enables one instrument kind
 * and clears kept answers and kept top assets. It runs any stalled account delivery, sets a fresh
 * account, and opens the room and the selector by deep link. It then answers the server requests
 * and polls the strip's laid-out rows. Every test resets the account and the features in finally.
 */
package com.quavenor.fragment.tradingtoday

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AssetRepository
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.asset.repository.TopAssetsRepositoryImpl
import com.quavenor.assets.horizontal.AssetsFragment
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.deeplink.data.OpenAssetSelector
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * The asset list's strip of the day's popular assets (first-commit PopularAssetAdapter rows) shows the most popular of
 * the server's top assets of the kinds the user may trade; a tap on its row opens the asset in the room's tab.
 */
@RunWith(RobolectricTestRunner::class)
class AssetListShowsPopularAssetsTest {

    @Test
    fun popularRowShowsTopAssetAndOpensIt() {
        // Only the kind put in the feature store here is enabled, so only top assets of that kind
        // can fill the strip.
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("turbo", Feature("turbo", "enabled", null, null)) })
        // Cleared before the room is built, so the requests the room makes in this test are the
        // ones answered below.
        ServerRequest.forget("get-countries-list-by-company")
        ServerRequest.forget("get-top-assets")
        forgetKeptTopAssets()
        // Runs before setAccount, so anything the stream's stalled observer queued is delivered
        // before the new account arrives.
        deliverDroppedAccount()
        // Each test uses its own userId. countryId 7 matches the one country answered below.
        CoreApp.setAccount(IQAccount(userId = 8251L, countryId = 7L))
        // The shared current tab is saved so finally can select it again after the opened tab is
        // closed.
        val before = TabHelper.getInstance().currentTab()
        try {
            // Set up before the room is built, since Picasso.get() takes its context from this
            // provider.
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // The top-assets answer carries only the id 7731, so the name EUR/NOK that the row
            // must show comes from this stored asset.
            AssetRepository.insertAsset(Asset(7731, InstrumentType.TURBO_INSTRUMENT, name = "EUR/NOK")).blockingAwait()
            // The deep link opens the asset selector, which holds the AssetsFragment and its
            // strip; idling lets its fragments attach.
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.TRAILING_OPTION))
            ShadowLooper.idleMainLooper()
            // Wrapped in runCatching so a countries request that is not pending does not fail the
            // test.
            runCatching { answerRequest("get-countries-list-by-company", """[{"id":7,"name":"Freedonia","phoneCodes":[999]}]""") }
            val topAssets = """{"data":[{"assetId":7731,"instrumentType":"TURBO_INSTRUMENT","value":41.5}]}"""
            answerRequest("get-top-assets", topAssets)

            val assets = room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single()
            // The strip is the MilaLorFragment's root view, a RecyclerView inside the
            // AssetsFragment.
            val strip = assets.childFragmentManager.fragments.filterIsInstance<MilaLorFragment>().single().requireView() as RecyclerView
            // Each pass answers any top-assets request sent since the last pass. It then measures
            // and lays out the strip at 4000 by 400 by hand, so the RecyclerView creates and binds
            // its visible rows. The loop ends once a row titled Popular exists or 8 s have passed.
            val deadline = System.currentTimeMillis() + 8_000L
            var row: View? = null
            while (row == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20); answerSent("get-top-assets", topAssets)
                strip.measure(0, 0); strip.layout(0, 0, 4000, 400)
                row = (0 until strip.childCount).map { strip.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.title)?.text == "Popular" }
            }
            // If the deadline passed with no Popular row, row!! throws here before the name is
            // compared.
            assertEquals("EUR/NOK", row!!.findViewById<TextView>(R.id.name).text)

            // The tap goes to the row's container view; after idling, asset 7731 must be the
            // current tab's asset.
            row.findViewById<View>(R.id.container).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(7731, TabHelper.getInstance().currentAsset()?.assetId)
        } finally {
            // Closes every tab of asset 7731 that the tap may have opened, then selects the saved
            // tab again.
            TabHelper.getInstance().getTabs().filter { it.assetId == 7731 }.forEach { TabHelper.getInstance().closeTab(it.getTabId()) }
            TabHelper.getInstance().selectTab(before)
            CoreApp.setAccount(IQAccount.EMPTY)
            features.clear()
            ShadowLooper.idleMainLooper() // the account's readers on the main thread take it now, not in a later test
        }
    }

    /**
     * Digital top assets come with the spot profits of the user's trading group (first-commit SpotProfitsMerger, asked
     * for by the cache of TopAssetsRepositoryImpl): asked after the server's spot profits, they fill the strip too.
     */
    @Test
    fun digitalTopAssetComesAfterSpotProfits() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // Only digital is enabled. get-trading-group-params is forgotten as well, since the spot
        // profits are answered through that request.
        features.load(SnapshotStateMap<String, Feature>().apply { put("digital", Feature("digital", "enabled", null, null)) })
        ServerRequest.forget("get-countries-list-by-company")
        ServerRequest.forget("get-top-assets")
        forgetKeptTopAssets()
        ServerRequest.forget("get-trading-group-params")
        deliverDroppedAccount()
        CoreApp.setAccount(IQAccount(userId = 8252L, countryId = 7L))
        try {
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // The row's expected name NZD/SEK comes from this stored asset, as the top-assets
            // answer carries only the id.
            AssetRepository.insertAsset(Asset(7743, InstrumentType.DIGITAL_INSTRUMENT, name = "NZD/SEK")).blockingAwait()
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.TRAILING_OPTION))
            ShadowLooper.idleMainLooper()
            // The app keeps the first countries' answer for the whole run (a user of a country not in it gets no region and
            // no top assets), so the tests answer the same list.
            runCatching { answerRequest("get-countries-list-by-company", """[{"id":7,"name":"Freedonia","phoneCodes":[999]}]""") }
            // Answered before the top assets, so the spot profit for asset 7743 is already there
            // when the digital top asset arrives.
            answerRequest("get-trading-group-params", """{"items":[],"spot_profit_items":[{"asset_id":7743,"value":87}]}""")
            val topAssets = """{"data":[{"assetId":7743,"instrumentType":"DIGITAL_INSTRUMENT","value":52.5}]}"""
            answerRequest("get-top-assets", topAssets)

            val assets = room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single()
            val strip = assets.childFragmentManager.fragments.filterIsInstance<MilaLorFragment>().single().requireView() as RecyclerView
            val deadline = System.currentTimeMillis() + 8_000L
            var row: View? = null
            while (row == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20); answerSent("get-top-assets", topAssets)
                strip.measure(0, 0); strip.layout(0, 0, 4000, 400)
                row = (0 until strip.childCount).map { strip.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.title)?.text == "Popular" }
            }
            assertEquals("NZD/SEK", row!!.findViewById<TextView>(R.id.name).text)
        } finally {
            CoreApp.setAccount(IQAccount.EMPTY)
            features.clear()
            ShadowLooper.idleMainLooper()
        }
    }

    /** A forex top asset with no leverages has its spread shown as the bid/ask gap in percent of the ask: 99/100 is 1%. */
    @Test
    fun lowestSpreadRowShowsTheGapInPercent() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("forex", Feature("forex", "enabled", null, null)) })
        ServerRequest.forget("get-countries-list-by-company")
        ServerRequest.forget("get-top-assets")
        forgetKeptTopAssets()
        deliverDroppedAccount()
        CoreApp.setAccount(IQAccount(userId = 8253L, countryId = 7L))
        try {
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            AssetRepository.insertAsset(Asset(7757, InstrumentType.FOREX_INSTRUMENT, name = "AUD/CAD")).blockingAwait()
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.TRAILING_OPTION))
            ShadowLooper.idleMainLooper()
            runCatching { answerRequest("get-countries-list-by-company", """[{"id":7,"name":"Freedonia","phoneCodes":[999]}]""") }
            // In runCatching, as the leverages request may not be pending yet; the polling loop
            // answers it again on every pass.
            runCatching { answerRequest("get-available-leverages", """{"leverages":{}}""") }
            // The value 3.5 is not the number the row shows; the row's text comes from the bid and
            // the ask.
            val topAssets = """{"data":[{"assetId":7757,"instrumentType":"FOREX_INSTRUMENT","value":3.5,"bid":99.0,"ask":100.0}]}"""
            answerRequest("get-top-assets", topAssets)

            val assets = room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single()
            val strip = assets.childFragmentManager.fragments.filterIsInstance<MilaLorFragment>().single().requireView() as RecyclerView
            val deadline = System.currentTimeMillis() + 8_000L
            var row: View? = null
            while (row == null && System.currentTimeMillis() < deadline) {
                // Both answers are repeated on each pass, since the spread row depends on the
                // leverages as well as on the top assets.
                Thread.sleep(20); answerSent("get-top-assets", topAssets); answerSent("get-available-leverages", """{"leverages":{}}""")
                strip.measure(0, 0); strip.layout(0, 0, 4000, 400)
                row = (0 until strip.childCount).map { strip.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.title)?.text == "Lowest spread" }
            }
            assertEquals("1%", row!!.findViewById<TextView>(R.id.valueText).text)
        } finally {
            CoreApp.setAccount(IQAccount.EMPTY)
            features.clear()
            ShadowLooper.idleMainLooper()
        }
    }

    /** A forex top asset that rose a little is no top loser: the strip shows its lowest spread, and no loser row. */
    @Test
    fun risingAssetIsNoTopLoser() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("forex", Feature("forex", "enabled", null, null)) })
        ServerRequest.forget("get-countries-list-by-company")
        ServerRequest.forget("get-top-assets")
        forgetKeptTopAssets()
        deliverDroppedAccount()
        CoreApp.setAccount(IQAccount(userId = 8254L, countryId = 7L))
        try {
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            AssetRepository.insertAsset(Asset(7758, InstrumentType.FOREX_INSTRUMENT, name = "CAD/JPY")).blockingAwait()
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.TRAILING_OPTION))
            ShadowLooper.idleMainLooper()
            runCatching { answerRequest("get-countries-list-by-company", """[{"id":7,"name":"Freedonia","phoneCodes":[999]}]""") }
            runCatching { answerRequest("get-available-leverages", """{"leverages":{}}""") }
            // Same bid and ask as in the spread test, plus a small positive change of 0.0005.
            val topAssets = """{"data":[{"assetId":7758,"instrumentType":"FOREX_INSTRUMENT","value":3.5,"change":0.0005,"bid":99.0,"ask":100.0}]}"""
            answerRequest("get-top-assets", topAssets)

            val assets = room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single()
            val strip = assets.childFragmentManager.fragments.filterIsInstance<MilaLorFragment>().single().requireView() as RecyclerView
            val deadline = System.currentTimeMillis() + 8_000L
            var titles = emptyList<CharSequence?>()
            // Polls until a Lowest spread title appears. titles holds null for rows that have no
            // title view.
            while ("Lowest spread" !in titles && System.currentTimeMillis() < deadline) {
                Thread.sleep(20); answerSent("get-top-assets", topAssets); answerSent("get-available-leverages", """{"leverages":{}}""")
                strip.measure(0, 0); strip.layout(0, 0, 4000, 400)
                titles = (0 until strip.childCount).map { strip.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
            }
            assertEquals(true, "Lowest spread" in titles)
            // Checked against the same laid-out rows that hold Lowest spread, so a loser row bound
            // in that pass would be found.
            assertEquals(false, "Top loser" in titles)
        } finally {
            CoreApp.setAccount(IQAccount.EMPTY)
            features.clear()
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * The app-wide region stream of the top assets (TopAssetsRepositoryImpl.topAssetsFlow, replay().refCount() over
     * AuthManager.account, which is observeOn(main)) stays connected by an earlier test's room. If that test ends right
     * after an account change, Robolectric drops the queued main-thread delivery, and the stream's observeOn subscriber,
     * its work count left above 0, takes every later account into its queue without scheduling a delivery again. Run
     * that delivery here, as the app's main thread would have.
     */
    /** Earlier tests' rooms may still hold the top assets they were answered (kept by type and region): they are asked again. */
    private fun forgetKeptTopAssets() = (AssetRepository.delegate.javaClass.getDeclaredField("topAssetsSource")
        .apply { isAccessible = true }.get(AssetRepository.delegate) as TopAssetsRepositoryImpl).topAssetsCache.suppliers.clear()

    /**
     * Walks by reflection from AssetRepository's delegate to the top-assets stream. Two levels of
     * source lead to the replay operator under refCount. Its current field holds the live
     * connection, whose upstream is the observeOn subscriber. That subscriber is both an
     * AtomicInteger holding its work count and a Runnable. The function returns early when there
     * is no connection or when upstream is not an AtomicInteger.
     */
    private fun deliverDroppedAccount() {
        // Looks the field up in the class and then in each superclass, makes it accessible and
        // reads it; returns null when no class in the chain declares it.
        fun Any.field(name: String): Any? = generateSequence<Class<*>>(javaClass) { it.superclass }
            .firstNotNullOfOrNull { c -> c.declaredFields.firstOrNull { it.name == name } }?.apply { isAccessible = true }?.get(this)
        val replay = (AssetRepository.delegate.field("topAssetsSource") as TopAssetsRepositoryImpl).topAssetsFlow.field("source")?.field("source")
        val connection = (replay?.field("current") as AtomicReference<*>).get() as AtomicReference<*>? ?: return
        val observeOn = connection.get()?.field("upstream") as? AtomicInteger ?: return
        // A work count of 0 means nothing is waiting, so run() is called only when items are
        // queued.
        if (observeOn.get() != 0) (observeOn as Runnable).run()
    }
}
