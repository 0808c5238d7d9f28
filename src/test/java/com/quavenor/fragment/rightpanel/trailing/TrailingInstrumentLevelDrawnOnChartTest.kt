package com.quavenor.fragment.rightpanel.trailing

import chartwindow.ChartWindowProvider
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instruments.TrailingSelectionHolder
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import app.popup.PopupRepositoryImpl

/** The trailing panel draws its tab's trailing instrument on the chart (first-commit ClickAction 9): level selection and, while no side is chosen, the wide click area. */
@RunWith(RobolectricTestRunner::class)
class TrailingInstrumentLevelDrawnOnChartTest {

    @Test
    fun trailingInstrumentLevelIsOnChart() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        tapAssetInList(room, """{"assetId":1867,"instrumentType":"TRAILING_INSTRUMENT","name":"AUDUSD"}""")
        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val model = (instrument.delegate as TrailingRightPanelDelegate).rightPanelViewModel()
        val holder = model.instrumentRepository.observeAllInstruments()
            .filter { it is TrailingSelectionHolder && it.assetId == 1867 }.timeout(5, TimeUnit.SECONDS).blockingFirst()

        val levels = ChartWindowProvider.get().trailingLevels
        val end = System.currentTimeMillis() + 5000
        while (levels[holder.id.toString()] == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertTrue(checkNotNull(levels[holder.id.toString()]).extendedClickArea)
    }

    @After
    fun leaveTheRoom() {
        // closes the trailing education hint, and leaves a tab that opens no trailing panel in a later test's room
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
    }
}
