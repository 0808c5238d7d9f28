package com.quavenor.tradinghistory

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.tradinghistory.filter.container.TradingHistoryFilterType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The menu's trading history row opens the trading history: its filters (the selected balance, the instrument type
 * that is on, all time) head it, and the closed positions the portfolio service answers for them are listed.
 */
@RunWith(RobolectricTestRunner::class)
class MenuTradingHistoryListsClosedPositionsTest {

    @Test
    fun tradingHistoryRowListsTheServersClosedPositions() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("margin-forex", Feature("margin-forex", "enabled", null, null)) })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            checkNotNull(waitFor { menu.requireView().findViewWithTag("TradingHistory") }).performClick()
            ShadowLooper.idleMainLooper()
            // The balances are shared by the whole app: if another test's screen asked first, that test gave the same answer.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            val history = """{"positions":[{"id":"90411","version":4,"active_id":1,"instrument_type":"MARGIN_FOREX_INSTRUMENT","status":"closed"}]}"""
            answerRequest("portfolio.get-history-positions", history)

            val screen = room.supportFragmentManager.findFragmentByTag(TradingHistoryFragment::class.java.name)!!.requireView()
            // The filters may change once the balances are known: the screen asks again and the server answers the same.
            checkNotNull(waitFor { answerSent("portfolio.get-history-positions", history); screen.findViewWithTag("90411") })
            assertEquals(room.getString(R.string.date_filter_all_time),
                screen.findViewWithTag<TextView>(TradingHistoryFilterType.DATE).text.toString())
        } finally {
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    private fun waitFor(find: () -> View?): View? {
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper()
            find()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
