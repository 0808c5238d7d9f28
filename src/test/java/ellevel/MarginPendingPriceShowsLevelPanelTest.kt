package ellevel

import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment
import com.quavenor.instrument.pending.PendingDialog
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.service.tapComposedTag
import com.quavenor.service.tapComposedText
import databinding.PendingBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import viewmodel.PendingViewModel

/**
 * A pending price set on the margin panel's keypad shows the pending order level panel: the price, tradable once the
 * server lists the asset's instrument; its confirm opens the deal's confirmation, its close drops the price and the panel.
 */
@RunWith(RobolectricTestRunner::class)
class MarginPendingPriceShowsLevelPanelTest {

    @Test
    fun levelPanelShowsThePendingPriceOnTheServersInstrument() {
        // Answers of get-instruments are kept app-wide: this test asks the server afresh and leaves none of its own.
        ServerRequest.forget("get-instruments")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            val trade = checkNotNull(room.tradeFragment())
            TabHelper.getInstance().openAsset(Asset(1877, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "AUD/USD", precision = 5), true)
            ShadowLooper.idleMainLooper()
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            val panel = instrument.childFragmentManager.fragments.single() as MarginRightPanel
            val level = (0 until panel.binding.root.childCount).map { panel.binding.root.getChildAt(it) }.filterIsInstance<ComposeView>().single()
            assertEquals(View.GONE, level.visibility)
            dropRequests("get-instruments")
            // The room's own streams may have asked (and kept the asking) meanwhile: the level panel asks afresh.
            ServerRequest.forget("get-instruments")

            panel.binding.content.priceView.performClick()
            ShadowLooper.idleMainLooper()
            val dialog = room.supportFragmentManager.fragments.filterIsInstance<PendingDialog>().single()
            PendingBinding.bind(dialog.requireView()).plusButton.performClick()
            ShadowLooper.idleMainLooper()
            room.onBackPressedDispatcher.onBackPressed()
            ShadowLooper.idleMainLooper()
            answerRequest("get-instruments", """{"instruments":[{"assetId":1877,"instrumentId":"mf-1877","leverages":[50]}]}""")
            val state = (panel.viewModelStore["pending-level-1877"] as PendingViewModel).state
            val end = System.currentTimeMillis() + 5000
            while ((state.priceText().isEmpty() || state.isLoading()) && System.currentTimeMillis() < end) {
                Thread.sleep(20); ShadowLooper.idleMainLooper()
            }
            assertEquals(View.VISIBLE, level.visibility)
            assertEquals("0.00001", state.priceText())
            assertEquals(true, state.canTrade())
            assertEquals(false, state.isLoading())

            tapComposedText(level, room.getString(R.string.quavenor)) // the confirm button, under the panel's title
            assertEquals(1, room.supportFragmentManager.fragments.count { it is MarginForexConfirmationFragment })
            room.supportFragmentManager.popBackStackImmediate()
            tapComposedTag(level, "close")
            assertEquals(View.GONE, level.visibility)
            assertEquals("", panel.binding.content.priceView.text.toString())
        } finally {
            ServerRequest.forget("get-instruments")
        }
    }
}
