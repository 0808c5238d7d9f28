/*
 * Opens CFD assets in a Robolectric room and checks that the CFD delegate's panel is the
 * instrument fragment's only child and observes the room's RightPanelViewModel. Balances arrive
 * two ways: a get-balances answer and a direct select on the app-wide BalanceMediatorImpl, after
 * which the tests poll the model until the currency is set and the balance reads 7713. A
 * candle-generated message then supplies the quote, and the panel's totals are polled until the
 * expected text shows. Each balance test selects the previously selected balance again at its end,
 * because the mediator is shared with other tests.
 */
package com.quavenor.fragment.rightpanel

import app.util.TextFormatUtils
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.rightpanel.cfd.CfdRightPanelDelegate
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/** A CFD asset opened in the room shows the CFD deal panel, which follows the room's right-panel model (currency, available balance). */
@RunWith(RobolectricTestRunner::class)
class CfdPanelFollowsRightPanelModelTest {

    /**
     * JUnit creates a new instance for each test, so every test gets a fresh activity, while tabs
     * stay shared through TabHelper.
     */
    private val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()

    private fun openPanel(asset: Asset): InstrumentFragment {
        TabHelper.getInstance().openAsset(asset, true)
        ShadowLooper.idleMainLooper()
        // The instrument fragment lives in the trade fragment's child manager under its tag; the
        // cast fails if that tag holds some other fragment.
        return room.tradeFragment()!!.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
    }

    @Test
    fun cfdPanelObservesTheRoomsRightPanelModel() {
        val instrument = openPanel(Asset(1862, InstrumentType.CFD_INSTRUMENT, name = "AAPL"))
        val panel = (instrument.delegate as CfdRightPanelDelegate).panel
        // single() also proves that no other fragment sits beside the panel.
        assertSame(panel, instrument.childFragmentManager.fragments.single())
        val model = RightPanelViewModel.get(room)
        // Both LiveData fields must have active observers, which shows the panel is observing the
        // model while the room is started.
        assertTrue(model.currency.hasActiveObservers() && model.availableBalance.hasActiveObservers())
    }

    /** The quote and the available balance give the panel the quantity the balance buys (CommissionObserver kind 1): 7713 / 412.37 makes 18. */
    @Test
    fun quoteAndBalanceEnableThePanelWithItsQuantity() {
        val panel = (openPanel(Asset(2417, InstrumentType.CFD_INSTRUMENT, name = "MSFT")).delegate as CfdRightPanelDelegate).panel
        val model = RightPanelViewModel.get(room)
        // Saved before the select below so it can be selected again at the end; null when nothing
        // was selected.
        val before = BalanceMediatorImpl.instance.getBalanceData()
        // runCatching lets the test go on if answering fails, such as when the request was already
        // answered for another room.
        runCatching { answerRequest("get-balances", """[{"id":12,"type":1,"amount":7713,"currency":"EUR"}]""") }
        // The selected balance is the app's: another test's may be kept, so this one is selected.
        BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(12L, 1, BigDecimal(7713), "EUR"), Currency(name = "EUR")))
        // Up to 50 rounds of a 20 ms sleep plus a looper idle, about one second, ending early once
        // the currency is set and the balance reads 7713.0.
        repeat(50) { if (model.currency.value == null || model.availableBalance.value?.amount != 7713.0) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        // active_id must match the opened asset 2417 for the quote to reach this panel.
        WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":2417,"size":1,"at":1000000000,"close":412.37,"bid":412.3,"ask":412.44}}""", false)
        // Expected total is the quote times the 18 units the balance buys, 412.37 × 18 = 7422.66,
        // formatted with its sign in the model's currency.
        val total = TextFormatUtils.formatWithSign(412.37 * 18, model.currency.value!!)
        repeat(50) { if (panel.binding.totals.totalText.text.toString() != total) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        assertEquals(total, panel.binding.totals.totalText.text.toString())
        // The enabled root view checks that the quote and the balance together unlocked the panel.
        assertTrue(panel.requireView().isEnabled)
        // Selects again the balance saved before the test; skipped when there was none.
        before?.let { BalanceMediatorImpl.instance.select(MarginalBalanceData(it.balance, it.currency)) }
    }

    /** The quantity the balance buys shows as a plain number (CommissionObserver kind 1): 7713 / 412.37 shows 18, not a time. */
    @Test
    fun quoteAndBalanceShowThePanelsQuantityAsANumber() {
        // Asset 2418 is not used by the other tests here, so its tab and quote belong to this test
        // alone.
        val panel = (openPanel(Asset(2418, InstrumentType.CFD_INSTRUMENT, name = "IBM")).delegate as CfdRightPanelDelegate).panel
        val model = RightPanelViewModel.get(room)
        val before = BalanceMediatorImpl.instance.getBalanceData()
        runCatching { answerRequest("get-balances", """[{"id":12,"type":1,"amount":7713,"currency":"EUR"}]""") }
        BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(12L, 1, BigDecimal(7713), "EUR"), Currency(name = "EUR")))
        repeat(50) { if (model.currency.value == null || model.availableBalance.value?.amount != 7713.0) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":2418,"size":1,"at":1000000000,"close":412.37,"bid":412.3,"ask":412.44}}""", false)
        // Polls only until the quantity text is non-empty; the exact value is asserted after.
        repeat(50) { if (panel.binding.totals.quantityText.text.isNullOrEmpty()) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        // 7713 / 412.37 ≈ 18.70, and the whole number 18 is what the panel is expected to show.
        assertEquals("18", panel.binding.totals.quantityText.text.toString())
        before?.let { BalanceMediatorImpl.instance.select(MarginalBalanceData(it.balance, it.currency)) }
    }
}
