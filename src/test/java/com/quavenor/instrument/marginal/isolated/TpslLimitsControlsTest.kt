package com.quavenor.instrument.marginal.isolated

import android.view.View
import android.view.ViewGroup
import app.handlers.TpslFragment
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.tapComposedText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The controls of the TP/SL limits that the isolated margin panel opens. */
@RunWith(RobolectricTestRunner::class)
class TpslLimitsControlsTest {

    /** Cancel closes the limits, and the panel keeps no limits. */
    @Test
    fun cancelClosesTheLimitsWithoutSaving() = withLimits(1913, "AUD/CHF") { room, panel, limits ->
        limits.requireView().findViewById<View>(R.id.cancelButton).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(room.supportFragmentManager.fragments.none { it is TpslFragment })
        assertNull(panel.viewModel.tpsl)
    }

    /** The take profit's + refuses a level at which the buy makes no profit (the take profit starts at 0). */
    @Test
    fun takeProfitPlusRefusesALevelWithoutProfit() = withLimits(1914, "NZD/CHF") { room, _, limits ->
        limits.binding.takeProfitAnimator.getChildAt(0).performClick() // adds the take profit
        limits.requireView().findViewById<View>(R.id.plus).performClick()

        assertEquals(room.getString(R.string.take_profit_invalid), ShadowToast.getTextOfLatestToast())
        assertEquals(0.0, limits.takeProfit, 0.0)
    }

    /** Opens the room on an isolated margin asset [assetId] and the panel's TP/SL limits, then runs [block]. */
    private fun withLimits(assetId: Int, name: String, block: (LanteRelActivity, IsolatedMarginDelegate, TpslFragment) -> Unit) {
        val helper = TabHelper.getInstance()
        val before = helper.currentTab
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        helper.openAsset(Asset(assetId, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = name, precision = 5), true)
        val tab = checkNotNull(helper.currentTab)
        try {
            ShadowLooper.idleMainLooper()
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":{"assets":[{"assetId":$assetId,"instrumentType":"MARGIN_FOREX_INSTRUMENT","name":"$name","isIsolated":true}]}}""", false)
            ShadowLooper.idleMainLooper()
            val panelView = (instrument.requireView() as ViewGroup).getChildAt(0)
            tapComposedText(panelView, "") // a field opens the form
            tapComposedText(panelView, "") // the form's TP/SL opens the limits
            block(room, instrument.delegate as IsolatedMarginDelegate, room.supportFragmentManager.fragments.filterIsInstance<TpslFragment>().single())
        } finally {
            helper.closeTab(tab.getTabId())
            helper.selectTab(before)
        }
    }
}
