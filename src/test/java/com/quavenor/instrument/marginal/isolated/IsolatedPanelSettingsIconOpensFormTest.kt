/*
 * Opens a margin forex asset through the asset list and then sends a server message marking that
 * asset as isolated. The instrument fragment's delegate is then read as the isolated margin
 * delegate, and a tap on the composed settings icon must move its view model to the form state.
 * TabHelper is a singleton, so the tab that was current before the test is reselected in finally,
 * after the new tab is closed.
 */
package com.quavenor.instrument.marginal.isolated

import android.view.ViewGroup
import com.quavenor.activity.LanteRelActivity
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.tapComposedTag
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The server lists the room's margin asset on isolated margin: a tap on a field's settings icon (first-commit
 * `IconSelectorContent`, the margin view's selector icon) opens the isolated panel's form.
 */
@RunWith(RobolectricTestRunner::class)
class IsolatedPanelSettingsIconOpensFormTest {

    @Test
    fun settingsIconOpensTheForm() {
        val helper = TabHelper.getInstance()
        // This is read before the room is built, so finally can return the selection to it
        // whatever the test leaves behind.
        val before = helper.currentTab
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        tapAssetInList(room, """{"assetId":1915,"instrumentType":"MARGIN_FOREX_INSTRUMENT","assetType":"FOREX","name":"CAD/CHF","precision":5}""")
        val tab = checkNotNull(helper.currentTab)
        try {
            // Runs posted main-looper work so the trade fragment holds the instrument fragment
            // before it is looked up by tag.
            ShadowLooper.idleMainLooper()
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":{"assets":[{"assetId":1915,"instrumentType":"MARGIN_FOREX_INSTRUMENT","name":"CAD/CHF","isIsolated":true}]}}""", false)
            ShadowLooper.idleMainLooper()
            // The cast is made only after the isolated flag has been handled and the looper idled,
            // since the delegate is read at that point.
            val panel = instrument.delegate as IsolatedMarginDelegate

            tapComposedTag((instrument.requireView() as ViewGroup).getChildAt(0), "iconSelectorCrossMarginView")

            assertEquals(ViewState.Form, panel.viewModel.viewState.value)
        } finally {
            helper.closeTab(tab.getTabId())
            helper.selectTab(before)
        }
    }
}
