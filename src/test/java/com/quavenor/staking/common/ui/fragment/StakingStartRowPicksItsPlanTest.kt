/*
 * Checks that tapping the second plan's row picks the second plan. The options answer lists P3M
 * (minimum 50) and P12M (minimum 100), and the "12 months" row is tapped. The amount screen must
 * then start at "100.00", not "50.00". The flow starts at the balances menu's staking hint, and
 * waitFor polls the main looper for the fragment and the amount state.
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
import com.quavenor.staking.common.ui.navigation.StakingRoutes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The staking start screen lists the plans through the yield selector's first-commit list content
 * (MultiCaseMapper kind 2); a tap on the second plan's row picks that plan: the next screen asks for its least amount.
 */
@RunWith(RobolectricTestRunner::class)
class StakingStartRowPicksItsPlanTest {

    @Test
    fun tapOnTheSecondRowPicksTheSecondPlan() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("staking", Feature("staking", "enabled", null, null)) })
        // Clears any kept answer and waiting request for the options, so the two-plan list below
        // is the one used.
        ServerRequest.forget("get-staking-options")
        dropRequests("get-staking-options")
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val room = controller.get()
        checkNotNull(room.tradeFragment()).balanceButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(HorBalancesMenuFragment::class.java.name) as HorBalancesMenuFragment
        answerRequest("get-staking-options", """{"options":[{"id":"P3M","assetId":2101,"interestRate":4.5,"minAmount":50,"maxAmount":5000},
            {"id":"P12M","assetId":2101,"interestRate":7.25,"minAmount":100,"maxAmount":20000}]}""")
        ShadowLooper.idleMainLooper()
        menu.requireView().findViewById<TextView>(R.id.stakingHint).performClick()
        val staking = waitFor { room.supportFragmentManager.fragments.filterIsInstance<StakingFragment>().singleOrNull() }
        tapComposedText(staking.requireView(), "12 months")

        // The balance of 1000 is above both plans' minimums; runCatching keeps a failed answer
        // from ending the test.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":1000,"currency":"USD"}]""") }
        assertEquals(StakingRoutes.nextRoute, staking.flow.route.value)
        // Traced: "12 months" selects P12M, whose minAmount of 100 is shown with two decimals as
        // "100.00".
        assertEquals("100.00", waitFor { ViewModelProvider(staking)[StakingNextContent.Amount::class.java].state.value }.amount)
        // The flow's subscriptions end with the room, so that the next test's plans are asked for again.
        controller.pause().stop().destroy()
        // Only the options are forgotten, since this test sends no stake.
        ServerRequest.forget("get-staking-options")
    }

    /**
     * Polls in 20 ms steps for up to 5000 ms, idling the main looper each time; it returns the
     * first non-null value or fails with an AssertionError.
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
