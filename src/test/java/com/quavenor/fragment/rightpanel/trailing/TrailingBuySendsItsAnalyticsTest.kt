/*
 * Stores an amount of 1 in TradingPrefs, opens a trailing asset, answers get-balances with 100 USD
 * and presses the action button. It then checks Robolectric's ShadowLog for an Analytics entry
 * that starts with the trailing buy event. Because 1 is within the balance, the buy is not refused
 * as it is in the over-balance case. Afterwards the amount, the popup and the tab are reset, as in
 * the other trailing tests.
 */
package com.quavenor.fragment.rightpanel.trailing

import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import app.popup.PopupRepositoryImpl

/** A trailing buy within the balance sends the first-commit model's buy event through the analytics that AnalyticsHolder holds. */
@RunWith(RobolectricTestRunner::class)
class TrailingBuySendsItsAnalyticsTest {

    @Test
    fun buySendsAnalytics() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        // 1.0 is below the 100 USD balance answered below, so the buy goes ahead rather than being
        // refused.
        TradingPrefs.storage.putDouble("amount_value", 1.0)
        tapAssetInList(room, """{"assetId":1868,"instrumentType":"TRAILING_INSTRUMENT","name":"USDCAD"}""")
        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        // runCatching lets the test go on if answering fails, such as when the balances were
        // already answered for another room.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        ShadowLooper.idleMainLooper()

        instrument.requireView().findViewById<android.view.View>(R.id.actionButton)!!.performClick()
        // One idle lets the click's posted work run before the log is read.
        ShadowLooper.idleMainLooper()

        // Only the event-name prefix is checked; the logged value is not.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event trailing-options_buy") })
        TradingPrefs.storage.putDouble("amount_value", 10.0)
        // closes the trailing education hint, and leaves a tab that opens no trailing panel in a later test's room
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
    }
}
