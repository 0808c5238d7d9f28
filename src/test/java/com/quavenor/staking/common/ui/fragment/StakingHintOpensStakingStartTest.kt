/*
 * Checks that tapping the balances menu's staking hint opens the staking flow. Its navigation
 * graph must start with the start and next routes, and its plans view model must list both plans
 * the server sent, in order. The feature is switched on and the options request is cleared before
 * the room is built. The options are answered once the menu is open, and the test idles until both
 * plans are listed.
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
import com.quavenor.staking.common.ui.navigation.StakingRoutes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** A tap on the balances menu's staking hint opens the staking flow, whose start screen lists the server's plans. */
@RunWith(RobolectricTestRunner::class)
class StakingHintOpensStakingStartTest {

    @Test
    fun hintOpensTheStartScreenWithThePlans() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("staking", Feature("staking", "enabled", null, null)) })
        // The kept answer and queued requests for the options are cleared, so the two plans below
        // are what the flow receives.
        ServerRequest.forget("get-staking-options")
        dropRequests("get-staking-options")
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val room = controller.get()
        checkNotNull(room.tradeFragment()).balanceButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(HorBalancesMenuFragment::class.java.name) as HorBalancesMenuFragment
        // Two plans, P3M and P12M, sent in that order. The order is what the final assert checks.
        answerRequest("get-staking-options", """{"options":[{"id":"P3M","assetId":2101,"interestRate":4.5,"minAmount":50,"maxAmount":5000},
            {"id":"P12M","assetId":2101,"interestRate":7.25,"minAmount":100,"maxAmount":20000}]}""")
        ShadowLooper.idleMainLooper()

        menu.requireView().findViewById<TextView>(R.id.stakingHint).performClick()
        ShadowLooper.idleMainLooper()
        val staking = room.supportFragmentManager.fragments.filterIsInstance<StakingFragment>().single()
        // The plans view model is scoped to the staking fragment, so it is the one the start
        // screen reads.
        val plans = ViewModelProvider(staking)[StakingStartContent.Plans::class.java]
        val end = System.currentTimeMillis() + 5000
        // Idles without sleeping until both plans are listed or 5 seconds pass.
        while (plans.list.value.items.size < 2 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        // Only the graph's first two destinations are compared: the start route, then the next
        // route.
        assertEquals(listOf(StakingRoutes.startRoute, StakingRoutes.nextRoute), staking.graph.destinations.take(2).map { it.route })
        // The plans must keep the server's order, P3M before P12M.
        assertEquals(listOf("P3M", "P12M"), plans.list.value.items.map { it.option.id })
        // The flow's subscriptions end with the room, so that the next test's plans are asked for again.
        controller.pause().stop().destroy()
        // Only the options answer is forgotten, because it is the only staking request this test
        // answers.
        ServerRequest.forget("get-staking-options")
    }
}
