package com.quavenor.fragment.rightpanel.trailing

import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.popup.PopupRepositoryImpl

/** A trailing asset opened in the room shows the trailing panel over its first-commit model; its profit info shows the turnover tooltip. */
@RunWith(RobolectricTestRunner::class)
class TrailingPanelShowsTurnoverTooltipTest {

    @Test
    fun profitInfoClickShowsTooltip() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        tapAssetInList(room, """{"assetId":1864,"instrumentType":"TRAILING_INSTRUMENT","name":"EURUSD"}""")

        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = instrument.delegate as TrailingRightPanelDelegate
        checkNotNull(instrument.requireView().findViewById<android.view.View>(R.id.profitInfo)).performClick()
        ShadowLooper.idleMainLooper()

        val helper = checkNotNull(panel.panelHelper)
        assertTrue(helper.tooltipHelper.isShowing)
        helper.tooltipHelper.dismiss()
        // closes the trailing education hint, and leaves a tab that opens no trailing panel in a later test's room
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
    }
}
