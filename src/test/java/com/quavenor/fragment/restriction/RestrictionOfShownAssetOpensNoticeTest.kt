/*
 * Drives the room through the tab helper to show a margin forex asset, then feeds two
 * restriction-change messages through the WebSocket handler and checks which popup the popup
 * repository reports running. restrictions() pushes a message and drains the main looper, and
 * notice() walks the whole fragment tree, so a lookup only works after a message has been handled.
 * The tab helper and popup repository are shared beyond this test, so the finally block dismisses
 * the dialog and puts back the tab that was current before.
 */
package com.quavenor.fragment.restriction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.popups_api.LanteRelRestrictionPopup
import com.quavenor.popups_api.LanteRelRestrictionRequirementPopup
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A verification restriction on the instrument type of the asset that the trade room shows opens the restriction notice:
 * as a requirement when the restriction names what lifts it.
 */
@RunWith(RobolectricTestRunner::class)
class RestrictionOfShownAssetOpensNoticeTest {

    /**
     * Depth-first walk that lists each fragment followed by every fragment nested under it at any
     * depth, so a notice hosted in a child manager is still found; a manager with no fragments
     * gives an empty list.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun restrictionOpensItsNotice() {
        val tabs = TabHelper.getInstance()
        // Kept so the finally block can tell the tab opened here apart from the one that was
        // current, which may be null.
        val before = tabs.currentTab
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val asset = Asset(1878, InstrumentType.MARGIN_FOREX_INSTRUMENT, name = "EUR/USD")
        tabs.openAsset(asset, true)
        ShadowLooper.idleMainLooper()
        try {
            // An empty [more] sends a restriction with no requirement action, the case expected to
            // open the plain notice popup.
            restrictions("")
            // The notice's arguments carry the shown asset, and 1878 matches the asset opened
            // above, so the restriction was matched to the tab's instrument type.
            assertEquals(1878, notice(room).requireArguments().getParcelable<Asset>(LanteRelRestrictionNoticeFragment.ARG_ASSET)!!.assetId)
            assertTrue(PopupRepositoryImpl.instance.isRunning(LanteRelRestrictionPopup(asset).id))
            // Dismissed so that the next message's popup is the one the repository reports
            // running.
            PopupRepositoryImpl.instance.dismissCurrentDialog()

            // The raw string begins with a comma because it is spliced in after instrument_types,
            // adding requirement_action to the same restriction object.
            restrictions(""","requirement_action":{"step_type":"POI","title":"Verify your identity"}""")
            assertTrue(PopupRepositoryImpl.instance.isRunning(LanteRelRestrictionRequirementPopup(asset).id))
        } finally {
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            // Closes the current tab only when it is not the one saved before the test, so a tab
            // this test did not open stays open.
            tabs.currentTab?.takeIf { it !== before }?.let { tabs.closeTab(it.getTabId()) }
            tabs.selectTab(before)
        }
    }

    /** The verification service's change of the user's restrictions: real trading of margin forex blocked, with [more] fields. */
    private fun restrictions(more: String) {
        // Built as a raw string so [more] lands inside the single restriction object, just before
        // its closing brace.
        WebSocketHandler.handleText("""{"name":"kyc-restrictions-changed","msg":{"restrictions":[{"id":{"value":"block_real_trade_v2"},
            "instrument_types":["MARGIN_FOREX_INSTRUMENT"]$more}]}}""", false)
        // Handling posts work to the main looper; idling it lets the popup and the notice fragment
        // appear before the caller asserts.
        ShadowLooper.idleMainLooper()
    }

    /**
     * first() throws when no notice fragment exists, so a missing notice fails the test with
     * NoSuchElementException rather than a null.
     */
    private fun notice(room: LanteRelActivity) = all(room.supportFragmentManager).filterIsInstance<LanteRelRestrictionNoticeFragment>().first()
}
