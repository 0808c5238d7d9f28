/*
 * Opens margin forex asset 1861 and clicks the margin panel's expiration block to open the
 * MarginExpirationChooserFragment. It answers instruments with three entries, two of them for
 * 1861, then lays out the chooser's RecyclerView by hand and clicks its second row. The chooser's
 * view model must then hold that row's expiration time, and the chooser must be gone.
 */
package com.quavenor.instrument.marginal.expirations

import androidx.recyclerview.widget.RecyclerView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The margin panel's expiration block opens the expiration chooser with the asset's expirations; a picked one reaches the chooser's view model. */
@RunWith(RobolectricTestRunner::class)
class MarginExpirationChooserPicksExpirationTest {

    @Test
    fun pickedExpirationReachesTheViewModel() {
        // Forgets stored get-instruments before the activity exists, so the answer below is what
        // the chooser gets.
        ServerRequest.forget("get-instruments")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        // After setup, so only requests from opening the asset onward remain.
        dropRequests("get-instruments")
        TabHelper.getInstance().openAsset(Asset(1861, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "EUR/USD"), true)
        ShadowLooper.idleMainLooper()
        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        // single() and the cast require the instrument fragment's only child to be a
        // MarginRightPanel.
        val panel = instrument.childFragmentManager.fragments.single() as MarginRightPanel

        panel.binding.expirationBlock.root.performClick()
        ShadowLooper.idleMainLooper()
        val chooser = room.supportFragmentManager.fragments.filterIsInstance<MarginExpirationChooserFragment>().single()
        // The view model is taken before the answer arrives, so the selection read at the end is
        // on that same model.
        val model = MarginExpirationViewModel.get(chooser)
        // Two entries belong to asset 1861 (times 1700000000000 and 1700003600000) and one to
        // asset 7; two rows are then expected.
        answerRequest("get-instruments", """{"instruments":[{"assetId":1861,"expiration":{"time":1700000000000}},
            {"assetId":1861,"expiration":{"time":1700003600000}},{"assetId":7,"expiration":{"time":1700007200000}}]}""")
        val list = chooser.requireView().findViewById<RecyclerView>(com.quavenor.R.id.expirationRecycler)
        val end = System.currentTimeMillis() + 5000
        // Waits up to 5 s for at least 2 items; it does not fail by itself, and childCount is
        // checked below.
        while (list.adapter!!.itemCount < 2 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // Measuring and laying out in a 1000 by 1000 box makes the RecyclerView create its row
        // views, which childCount and getChildAt read.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(2, list.childCount)

        // Row 1 holds the second entry for 1861 when rows keep the answered order, so its time
        // 1700003600000 is expected below.
        list.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(1700003600000L, model.useCase.selected.value?.expiration?.time)
        // The pick must also remove the chooser from the activity's fragments.
        assertEquals(0, room.supportFragmentManager.fragments.count { it is MarginExpirationChooserFragment })
        ServerRequest.forget("get-instruments")
    }
}
