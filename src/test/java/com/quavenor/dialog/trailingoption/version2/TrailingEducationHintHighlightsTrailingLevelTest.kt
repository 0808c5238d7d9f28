/*
 * Opens a trailing asset in the trade room and waits until the chart window's trailing level for
 * the opened tab reports the highlighted selection, with an eight-second limit. The wait
 * alternates short sleeps with draining the main looper, because the highlight arrives through
 * work posted there. The finally block dismisses the hint and switches the app-wide tab helper to
 * a digital asset, since that tab state outlives this test.
 */
package com.quavenor.dialog.trailingoption.version2

import app.popup.PopupRepositoryImpl
import chartwindow.ChartWindowProvider
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instruments.dir.TrailingSelectionState
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelDelegate
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The trailing education hint highlights the trailing instrument ([TrailingSelectionState.HIGHLIGHT], set through the
 * trailing manager's first-commit InstrumentUpdateTask): the chart draws its level highlighted.
 */
@RunWith(RobolectricTestRunner::class)
class TrailingEducationHintHighlightsTrailingLevelTest {

    @Test
    fun hintHighlightsTheTrailingLevel() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        try {
            tapAssetInList(room, """{"assetId":1893,"instrumentType":"TRAILING_INSTRUMENT","name":"NZDUSD"}""")
            // The tag lookup and cast fail the test at once if no instrument fragment, or another
            // kind, sits under that tag.
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            // The levels map is keyed by the instrument id as a string, taken from the tab that
            // the tap opened.
            val id = checkNotNull(TabHelper.getInstance().currentTab).instrumentId.toString()
            // check throws if the panel is not the trailing one, so a wrong panel fails here
            // rather than after the eight-second wait.
            check(instrument.delegate is TrailingRightPanelDelegate)

            val levels = ChartWindowProvider.get().trailingLevels
            val end = System.currentTimeMillis() + 8000
            // The selection is compared by ordinal; a missing entry reads as null and keeps the
            // loop going until the deadline.
            while (levels[id]?.selection != TrailingSelectionState.HIGHLIGHT.ordinal && System.currentTimeMillis() < end) {
                Thread.sleep(20); ShadowLooper.idleMainLooper()
            }
            assertEquals(TrailingSelectionState.HIGHLIGHT.ordinal, levels[id]?.selection)
        } finally {
            // closes the hint, and leaves a tab that opens no trailing panel in a later test's room
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
        }
    }
}
