/*
 * Drives the FX asset list with scripted server answers. It clears the kept instrument and
 * underlying answers, opens the asset selector through a deep link and answers the underlying list
 * with one asset. It then opens the expiration menu and answers its instruments with two
 * expirations. Picking the first row must close the menu and make the list rows show that
 * expiration's duration. The finally block resets the FX assets and forgets the kept answers so
 * later tests in the JVM ask the server again.
 */
package com.quavenor.bottomsheet.expiration

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AssetRepository
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.assets.horizontal.AssetsFragment
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.util.DateFormats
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
 * The FX asset list's expiration column opens the menu of the expirations of the option instruments that the server
 * lists for the assets it lists; the one picked there is kept for the list, whose rows then show it.
 */
@RunWith(RobolectricTestRunner::class)
class AssetListExpirationMenuPicksExpirationTest {

    @Test
    fun pickedExpirationShowsInTheRows() {
        // Forgets the kept answer before the room starts so its start sends a fresh request
        // instead of reusing one from an earlier test.
        ServerRequest.forget("get-instruments")
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        dropRequests("get-instruments") // and the answers kept for them: the room's start asks for the kept tabs' instruments
        // Forgets again after the drop, so the expiration menu's request later on is the one this
        // test answers.
        ServerRequest.forget("get-instruments")
        try {
            AssetRepository.delegate.reset(InstrumentType.FX_INSTRUMENT) // the list asks the server for them
            // Clears any kept answer and pending request so the list's own request is the one
            // answered below.
            ServerRequest.forget("get-underlying-list")
            dropRequests("get-underlying-list")
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.FX_OPTION))
            ShadowLooper.idleMainLooper()
            // One EUR/USD asset with id 8801; the instruments answered below are tied to it
            // through asset_id.
            answerRequest("get-underlying-list", """{"underlying":[{"assetId":8801,"instrumentType":"FX_INSTRUMENT","assetType":"FOREX","name":"EUR/USD"}],"instrumentType":"FX_INSTRUMENT"}""")
            val assets = room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single()
            // Each pass also answers a brand-icons request with an empty object, so that request
            // does not stay open while the list loads.
            await { answerSent("get-brand-icons", "{}"); !assets.viewModel.assets.value.isNullOrEmpty() }
            val root = assets.requireView() as ViewGroup
            (root.getChildAt(0) as ViewGroup).findViewById<View>(R.id.expiration_title)!!.performClick()
            ShadowLooper.idleMainLooper()

            // Two instruments for asset 8801, with periods of 300 and 900 seconds. Each has a
            // deadtime 60 seconds before its expiration, for example 4000000000 - 60 = 3999999940.
            answerRequest("get-instruments", """{"instruments":[{"id":1,"index":4000000000,"expiration":4000000000,"period":300,"deadtime":3999999940,"asset_id":8801,"instrument_type":"fx"},{"id":2,"index":4000000600,"expiration":4000000600,"period":900,"deadtime":4000000540,"asset_id":8801,"instrument_type":"fx"}]}""")
            val menu = room.supportFragmentManager.fragments.filterIsInstance<ExpirationMenuFragment>().single()
            val rows = menu.requireView() as RecyclerView
            // Lays out the menu's recycler view by hand on each pass so its rows get attached,
            // until both instruments show as rows.
            await { rows.layout(0, 0, 1000, 2000); rows.childCount == 2 }
            // The first row is expected to be the 300-second instrument, which is why the expected
            // text below is formatDuration(300).
            rows.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()

            // The list is the root's second child; the first child holds the expiration column
            // title clicked above.
            val list = root.getChildAt(1) as RecyclerView
            val expected = DateFormats.formatDuration(300)
            // Measures and lays out the list on each call, then collects the expiration text of
            // every row that has one.
            fun shown() = run { list.measure(0, 0); list.layout(0, 0, 1000, 2000) }.let {
                (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.expiration_text)?.text?.toString() }
            }
            await { shown().contains(expected) }
            // Containing the duration is not enough: the first row must show the picked duration.
            assertEquals(expected, shown().first())
            // Picking a row must also have closed the menu.
            assertEquals(0, room.supportFragmentManager.fragments.filterIsInstance<ExpirationMenuFragment>().size)
        } finally {
            // Runs even on failure, so a half-loaded FX list or kept answers do not leak into
            // later tests.
            AssetRepository.delegate.reset(InstrumentType.FX_INSTRUMENT)
            ServerRequest.forget("get-underlying-list")
            ServerRequest.forget("get-instruments")
        }
    }

    /**
     * Polls done for up to 5 seconds, sleeping 20 ms and draining the main looper between checks.
     * It returns silently on timeout, so the assertion after it reports the failure.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000L
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }
}
