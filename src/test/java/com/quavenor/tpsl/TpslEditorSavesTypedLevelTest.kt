/*
 * Builds the same path as the scroll test: feature flag, trade room, one open CFD position (id 77,
 * asset 5), PortfolioActivity, first row, stop loss row and TP/SL editor. A candle for asset 5 is
 * sent and the test waits for the view model's state. On the numpad it types 96 into the percent
 * input: the kind becomes PERCENT, validation fails and the field shows an error. After selecting
 * all and typing 12 the state is valid and the error is gone. The done key then sends the change,
 * and answering "change-tpsl" with an empty object is expected to remove the editor.
 */
package com.quavenor.tpsl

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.dispatch.AssetRepository
import app.portfolio.margin.PortfolioDetailsBodyHolder
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.widget.numpad.NumPad
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The TP/SL editor opened from a position's stop loss row takes the level typed on its numpad into its state,
 * shows the error of a stop loss past 95%, and its done key sends the position's new limits ("change-tpsl").
 */
@RunWith(RobolectricTestRunner::class)
class TpslEditorSavesTypedLevelTest {

    @Test
    fun typedStopLossIsCheckedAndSaved() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        com.quavenor.core.data.requests.ServerRequest.forget("portfolio.get-positions")
        // The change-tpsl request name goes through dropRequests before the editor is opened.
        dropRequests("change-tpsl")
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("new-horizontal-portfolio", Feature("new-horizontal-portfolio", "enabled", null, null)) }
        )
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Any failure of answerRequest is ignored.
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
        // Blocks until a store state has margin positions; timeout makes blockingFirst throw after
        // five seconds.
        portfolio.support.PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }
            .timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
        checkNotNull(room.tradeFragment()).requireView().findViewById<android.view.ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
        // The intent recorded by the micro portfolio click is built into a real PortfolioActivity.
        val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        var page: ListView? = null
        waitFor { page = listIn(portfolio.findViewById(R.id.fragmentContainer)); (page?.adapter?.count ?: 0) > 0 }
        // Inserts an asset named "Asset <id>" for each cached position, waiting for each insert.
        PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().forEach {
            AssetRepository.insertAsset(Asset(it.assetId, it.instrumentType, name = "Asset ${it.assetId}")).blockingAwait()
        }
        checkNotNull(page).performItemClick(page, 0, 0L)
        ShadowLooper.idleMainLooper()
        val details = portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment
        val body = details.presenters.get(details.binder.detailsContent.id) as PortfolioDetailsBodyHolder
        checkNotNull(body.stopLossBinding).stopLossContainer.performClick()
        waitFor { portfolio.supportFragmentManager.findFragmentByTag(SetTpslFragment.TAG) != null }
        val editor = portfolio.supportFragmentManager.findFragmentByTag(SetTpslFragment.TAG) as SetTpslFragment
        // The state read by every assertion below comes from the view model created for the
        // portfolio activity.
        val state = TpslViewModel.create(portfolio).stateData
        // active_id 5 matches the position's asset; the wait below ends once the state is no
        // longer null.
        WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":5,"size":1,"at":1000000000,"bid":1.25,"ask":1.27}}""", false)
        waitFor { state.value != null }

        // 96% of loss: past the 95% a stop loss may reach
        val percent = editor.binding.secondAmountInput.amountField
        percent.requestFocus()
        // Each press idles the main looper after its click, so the keys land in order.
        press(editor, "9"); press(editor, "6")
        // Typing "9" then "6" gives the text "96" and the value 96.0.
        waitFor { state.value?.value == 96.0 }
        assertEquals(TPSLKind.PERCENT, state.value!!.kind)
        assertEquals("96", state.value!!.inputs.percentText)
        assertFalse(state.value!!.validation.isValid)
        assertNotNull(percent.error)

        // Selecting all makes the next keys replace "96"; without it the field would read "9612"
        // instead of "12".
        percent.selectAll()
        press(editor, "1"); press(editor, "2")
        waitFor { state.value?.value == 12.0 }
        assertTrue(state.value!!.validation.isValid)
        assertNull(percent.error)
        // The done key is found by its label, the tpsl_save string, and by its done id.
        press(editor, portfolio.getString(R.string.tpsl_save))
        answerRequest("change-tpsl", "{}")
        // taken by the server, the editor closes
        waitFor { !editor.isAdded }
        assertFalse(editor.isAdded)
    }

    /** Presses the editor's key (a numpad key or its done key) labelled [label]. */
    private fun press(editor: SetTpslFragment, label: String) {
        // Finds the first view, in depth-first order, that is a TextView with exactly this text
        // and either has a NumPad as its grandparent or is the done view; first() throws
        // NoSuchElementException if none matches.
        viewsIn(editor.requireView()).first { it is TextView && it.text.toString() == label && (it.parent?.parent is NumPad || it.id == R.id.done) }.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Pre-order list of view and every descendant.
     */
    private fun viewsIn(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { viewsIn(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Idles the main looper and sleeps 20 ms per round until done() holds or five seconds pass,
     * without failing on timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    /**
     * Depth-first search for the first ListView at or under view, or null.
     */
    private fun listIn(view: View?): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
