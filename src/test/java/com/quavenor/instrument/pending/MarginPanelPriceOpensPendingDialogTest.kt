package com.quavenor.instrument.pending

import com.quavenor.activity.LanteRelActivity
import com.quavenor.fragment.rightpanel.margin.MarginRightPanel
import com.quavenor.instrument.InstrumentFragment
import databinding.PendingBinding
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The margin panel's price opens the pending price keypad; the price stepped to there is the panel's price once the keypad is closed. */
@RunWith(RobolectricTestRunner::class)
class MarginPanelPriceOpensPendingDialogTest {

    @Test
    fun steppedPriceGoesBackToThePanel() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        // The tabs are kept app-wide: an asset no other test opens gets its own tab, with its 5 digits.
        tapAssetInList(room, """{"assetId":1869,"instrumentType":"MARGIN_FOREX_INSTRUMENT","assetType":"FOREX","name":"EUR/USD","precision":5}""")
        ShadowLooper.idleMainLooper()
        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = instrument.childFragmentManager.fragments.single() as MarginRightPanel

        panel.binding.content.priceView.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = room.supportFragmentManager.fragments.filterIsInstance<PendingDialog>().single()
        val keypad = PendingBinding.bind(dialog.requireView())
        keypad.plusButton.performClick()
        keypad.plusButton.performClick()
        ShadowLooper.idleMainLooper()
        val typed = keypad.value.text.toString()
        room.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()

        assertEquals(0, room.supportFragmentManager.fragments.count { it is PendingDialog })
        assertEquals(typed, panel.binding.content.priceView.text.toString())
        assertEquals("0.00002", typed)
    }
}
