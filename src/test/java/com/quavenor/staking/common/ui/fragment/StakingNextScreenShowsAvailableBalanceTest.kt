/*
 * Takes the staking flow from the balances menu to the next screen of a plan whose least amount is
 * 40, with a balance of 100 and no open positions. The amount view model's hint must then be the
 * available-balance text showing 100.00. Requests are answered as the flow reaches them. The
 * settings and positions are retried inside waitFor until the hint appears. The activity is torn
 * down in finally.
 */
package com.quavenor.staking.common.ui.fragment

import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModelProvider
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.balancemenu.ui.fragment.HorBalancesMenuFragment
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import com.quavenor.service.tapComposedText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import transferstate.CountriesLiveStreamFactory

/**
 * On the staking flow's next screen, with no open positions, a balance above the picked plan's least amount is
 * told under the amount (StakingPositionsUseCaseImpl, TransferOptionsCombiner): the available balance (AvailableBalanceText).
 */
@RunWith(RobolectricTestRunner::class)
class StakingNextScreenShowsAvailableBalanceTest {

    @Test
    fun balanceAboveTheLeastShowsTheAvailableBalance() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("staking", Feature("staking", "enabled", null, null)) })
        val requests = listOf("get-staking-options", "get-staking-settings")
        // The kept answers and queued requests for both staking calls are cleared before the room
        // is built.
        requests.forEach { ServerRequest.forget(it); dropRequests(it) }
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        try {
            val room = controller.get()
            checkNotNull(room.tradeFragment()).balanceButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(HorBalancesMenuFragment::class.java.name) as HorBalancesMenuFragment
            // One plan, P6M, taking amounts from 40 to 5000.
            answerRequest("get-staking-options", """{"options":[{"id":"P6M","assetId":2102,"interestRate":6.5,"minAmount":40,"maxAmount":5000}]}""")
            ShadowLooper.idleMainLooper()
            menu.requireView().findViewById<TextView>(R.id.stakingHint).performClick()
            val staking = waitFor { room.supportFragmentManager.fragments.filterIsInstance<StakingFragment>().singleOrNull() }
            tapComposedText(staking.requireView(), "6 months") // the plan's row
            // runCatching keeps a failure of this answer from ending the test. The balance is 100
            // USD.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            // The amount view model is scoped to the staking fragment and supplies the hint under
            // the amount.
            val amount = ViewModelProvider(staking)[StakingNextContent.Amount::class.java]

            // answerSent is called again on every round, so the settings and the empty positions
            // are answered once the flow has sent those requests. The loop ends when the hint has
            // a value.
            val hint = waitFor {
                answerSent("get-staking-settings", """{"settings":[{"minAmount":40,"duration":15768000000,"period":182,"rate":6.5}]}""")
                // An empty positions list is the no-open-positions case this test covers.
                answerSent("portfolio.get-positions", """{"positions":[]}""")
                amount.hint.value
            }
            // The cast fails the test if the hint is of another kind. The text is resolved against
            // the fragment's resources into a plain string.
            val shown = (hint as CountriesLiveStreamFactory.BalanceText).text.resolve(staking.resources).toString()
            // The balance of 100 is above the plan's least amount of 40, so the available balance,
            // formatted as 100.00, is expected.
            assertEquals(staking.getString(R.string.available_balance_text, "100.00"), shown)
        } finally {
            // The flow's subscriptions end with the room; the kept answers are dropped, so that the next test asks again.
            controller.pause().stop().destroy()
            requests.forEach { ServerRequest.forget(it) }
        }
    }

    /**
     * Polls for up to 5 seconds. Each round idles the main looper, returns the value if it is not
     * null, and otherwise sleeps 20 ms. On timeout it throws an AssertionError.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came")
    }
}
