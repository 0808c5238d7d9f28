package com.quavenor.fragment.rightpanel.trailing

import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.rightpanel.trailing.dir.DirFragment
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.amounttools.AmountCalculatorFragment
import com.quavenor.instrument.confirmation.BuyHelper
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import app.popup.PopupRepositoryImpl

/** The trailing panel's plus/minus step its level, direction opens its picker, amount the deal keyboard, action asks for a trailing deal. */
@RunWith(RobolectricTestRunner::class)
class TrailingPanelButtonsRunTheirActionsTest {

    @Test
    fun buttonsRunTheirActions() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Within any balance an earlier test left selected, so the buy isn't refused.
        TradingPrefs.storage.putDouble("amount_value", 1.0)
        val trade = checkNotNull(room.tradeFragment())
        tapAssetInList(room, """{"assetId":1865,"instrumentType":"TRAILING_INSTRUMENT","name":"GBPUSD"}""")
        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = instrument.delegate as TrailingRightPanelDelegate
        fun click(id: Int) { instrument.requireView().findViewById<View>(id)!!.performClick(); ShadowLooper.idleMainLooper() }
        val buys = BuyHelper.trailingBuys.test()

        click(R.id.plus); click(R.id.plus); click(R.id.minus)
        click(R.id.direction); click(R.id.amount); click(R.id.actionButton)

        assertEquals(1, panel.level)
        assertNotNull(instrument.childFragmentManager.findFragmentByTag(DirFragment.TAG))
        assertNotNull(room.supportFragmentManager.findFragmentByTag(AmountCalculatorFragment.TAG))
        buys.assertValueCount(1)
        room.supportFragmentManager.popBackStackImmediate()
        buys.dispose()
        TradingPrefs.storage.putDouble("amount_value", 10.0)
        // closes the trailing education hint, and leaves a tab that opens no trailing panel in a later test's room
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
    }
}
