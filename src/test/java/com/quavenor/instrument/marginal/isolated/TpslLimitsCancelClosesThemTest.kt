package com.quavenor.instrument.marginal.isolated

import android.view.View
import app.handlers.TpslFragment
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.tapComposedText
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The TP/SL limits opened from the isolated margin panel close on their Cancel, and the panel keeps no limits. */
@RunWith(RobolectricTestRunner::class)
class TpslLimitsCancelClosesThemTest {

    @Test
    fun cancelClosesTheLimitsWithoutSaving() {
        val helper = TabHelper.getInstance()
        val before = helper.currentTab
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        helper.openAsset(Asset(1913, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "AUD/CHF", precision = 5), true)
        val tab = checkNotNull(helper.currentTab)
        try {
            ShadowLooper.idleMainLooper()
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":{"assets":[{"assetId":1913,"instrumentType":"MARGIN_FOREX_INSTRUMENT","name":"AUD/CHF","isIsolated":true}]}}""", false)
            ShadowLooper.idleMainLooper()
            val panel = instrument.delegate as IsolatedMarginDelegate
            val panelView = (instrument.requireView() as android.view.ViewGroup).getChildAt(0)
            tapComposedText(panelView, "") // a field opens the form
            tapComposedText(panelView, "") // the form's TP/SL opens the limits
            val limits = room.supportFragmentManager.fragments.filterIsInstance<TpslFragment>().single()

            limits.requireView().findViewById<View>(R.id.cancelButton).performClick()
            ShadowLooper.idleMainLooper()

            assertTrue(room.supportFragmentManager.fragments.none { it is TpslFragment })
            assertNull(panel.viewModel.tpsl)
        } finally {
            helper.closeTab(tab.getTabId())
            helper.selectTab(before)
        }
    }
}
