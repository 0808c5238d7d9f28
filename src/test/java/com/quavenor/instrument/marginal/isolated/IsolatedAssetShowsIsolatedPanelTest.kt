package com.quavenor.instrument.marginal.isolated

import android.view.ViewGroup
import app.handlers.TpslFragment
import com.quavenor.activity.LanteRelActivity
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.tapComposedText
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The server lists the room's margin asset on isolated margin: the room shows the isolated margin panel; a tap on a field
 * opens its form, whose TP/SL opens the TP/SL limits, whose saved stop loss the panel then shows.
 */
@RunWith(RobolectricTestRunner::class)
class IsolatedAssetShowsIsolatedPanelTest {

    @Test
    fun isolatedPanelOpensTpslLimitsAndShowsTheSavedLevels() {
        val helper = TabHelper.getInstance()
        val before = helper.currentTab
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        tapAssetInList(room, """{"assetId":1911,"instrumentType":"MARGIN_FOREX_INSTRUMENT","assetType":"FOREX","name":"GBP/CHF","precision":5}""")
        val tab = checkNotNull(helper.currentTab)
        try {
            ShadowLooper.idleMainLooper()
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":{"assets":[{"assetId":1911,"instrumentType":"MARGIN_FOREX_INSTRUMENT","name":"GBP/CHF","isIsolated":true}]}}""", false)
            ShadowLooper.idleMainLooper()
            val panel = instrument.delegate as IsolatedMarginDelegate
            val panelView = (instrument.requireView() as ViewGroup).getChildAt(0)

            tapComposedText(panelView, "") // a field (no label or value is shown yet) opens the form
            tapComposedText(panelView, "") // the form's TP/SL, which shows no profits yet
            val limits = room.supportFragmentManager.fragments.filterIsInstance<TpslFragment>().single()
            limits.binding.stopLossButton.performClick()
            assertTrue(limits.binding.stopLossButton.isSelected)
            limits.binding.editText.setText("1.2")
            syncShownChild(limits.binding.stopLossAnimator)
            limits.binding.saveButton.performClick()
            val end = System.currentTimeMillis() + 5000
            while ((panel.viewModel.tpslState.value == null || limits.isAdded) && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }

            assertEquals(1.2, checkNotNull(panel.viewModel.tpsl).stopLoss!!, 0.0)
            assertEquals(IsolatedMarginViewModel.formatProfit(0.0, panel.viewModel.currency), panel.viewModel.tpslState.value?.stopLoss)
            assertTrue(room.supportFragmentManager.fragments.none { it is TpslFragment })
            ShadowLooper.idleMainLooper()
        } finally {
            helper.closeTab(tab.getTabId())
            helper.selectTab(before)
        }
    }

    /**
     * Robolectric's ViewAnimator shadow keeps the shown child apart from the platform's field that
     * ViewSwitcher.getNextView reads (which the save reads): the field is told the shown child.
     */
    private fun syncShownChild(switcher: android.widget.ViewAnimator) =
        android.widget.ViewAnimator::class.java.getDeclaredField("mWhichChild").apply { isAccessible = true }.set(switcher, switcher.displayedChild)
}
