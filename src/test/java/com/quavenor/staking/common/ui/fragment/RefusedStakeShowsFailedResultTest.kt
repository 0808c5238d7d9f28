/*
 * Takes the staking flow from the trade room's balance button to a stake the server refuses. The
 * result view model must then report failure with error code 4003. The staking feature is switched
 * on, and stored answers and requests for the staking calls are cleared. Each server request is
 * answered with answerRequest as the flow reaches it. waitFor idles the main looper until a lambda
 * gives a non-null value. The activity is torn down in finally, whatever the asserts do.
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
import com.quavenor.service.dropRequests
import com.quavenor.service.tapComposedText
import com.quavenor.staking.thanks.StakingResultViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** A stake that the server refuses (create-stake) leads, from the stake button, to the failed result with the server's error code. */
@RunWith(RobolectricTestRunner::class)
class RefusedStakeShowsFailedResultTest {

    /**
     * The feature store is loaded with staking enabled before the room is built, so the balances
     * menu's staking hint is there to tap.
     */
    @Test
    fun refusedStakeShowsTheFailedResult() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("staking", Feature("staking", "enabled", null, null)) })
        // Any kept options answer and any queued requests for the two staking calls are cleared
        // before the activity exists, so the flow starts from the state this test sets.
        ServerRequest.forget("get-staking-options")
        dropRequests("get-staking-options")
        dropRequests("create-stake")
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        try {
            val room = controller.get()
            // The balance button opens the balances menu, which is found by its class name as the
            // fragment tag.
            checkNotNull(room.tradeFragment()).balanceButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(HorBalancesMenuFragment::class.java.name) as HorBalancesMenuFragment
            // The options are answered once the menu is open: a single plan, P3M, taking amounts
            // from 50 to 5000.
            answerRequest("get-staking-options", """{"options":[{"id":"P3M","assetId":2101,"interestRate":4.5,"minAmount":50,"maxAmount":5000}]}""")
            ShadowLooper.idleMainLooper()
            menu.requireView().findViewById<TextView>(R.id.stakingHint).performClick()
            // Idling alone may not open the staking fragment, so waitFor polls until exactly one
            // is found.
            val staking = waitFor { room.supportFragmentManager.fragments.filterIsInstance<StakingFragment>().singleOrNull() }
            tapComposedText(staking.requireView(), "3 months") // the plan's row
            // runCatching keeps a failure of this answer from ending the test. The single balance
            // is 100 USD, inside the plan's 50 to 5000 range.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            val amount = ViewModelProvider(staking)[StakingNextContent.Amount::class.java]
            // Waits until the amount view model has a state, so the Stake tap reaches a ready
            // screen.
            waitFor { amount.state.value }

            tapComposedText(staking.requireView(), "Stake")
            // The answer carries status 4003, the error code the result has to report.
            answerRequest("create-stake", """{"message":"Staking is not available"},"status":4003""")

            // runCatching turns a throwing lookup into null, so waitFor keeps polling until the
            // result view model can be got from the staking fragment.
            val result = waitFor { runCatching { ViewModelProvider(staking)[StakingResultViewModel::class.java] }.getOrNull() }
            assertFalse(result.isSuccess)
            assertEquals(4003, result.args.errorCode)
        } finally {
            // The flow's subscriptions end with the room; the kept answers are dropped, so that the next test asks again.
            controller.pause().stop().destroy()
            listOf("get-staking-options", "create-stake").forEach { ServerRequest.forget(it) }
        }
    }

    /**
     * Polls for up to 5 seconds. Each round idles the main looper first, so posted work runs, then
     * returns the value if it is not null, and otherwise sleeps 20 ms. On timeout it throws an
     * AssertionError, which fails the test.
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
