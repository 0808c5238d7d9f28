/*
 * Checks that when the staking flow first opens from the balances menu's hint, the conditions view
 * model shows its info and four condition items built from the server's settings. The feature is
 * switched on, and both staking requests are cleared of kept answers and queued requests. The
 * options are answered once the menu is open, and the settings once the hint has opened the flow.
 * The test then idles until the conditions list fills.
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
import com.quavenor.staking.transfer_money.ui.bottom_sheet.condition.StakingConditionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The first time the staking flow opens from the balances menu's hint, its start screen shows the staking conditions of the server's settings. */
@RunWith(RobolectricTestRunner::class)
class StakingConditionsShowFirstTimeTest {

    @Test
    fun startScreenShowsTheConditions() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("staking", Feature("staking", "enabled", null, null)) })
        // Both requests are cleared in one pass, so neither the plans nor the settings come from
        // an earlier test.
        listOf("get-staking-options", "get-staking-settings").forEach { ServerRequest.forget(it); dropRequests(it) }
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val room = controller.get()
        checkNotNull(room.tradeFragment()).balanceButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(HorBalancesMenuFragment::class.java.name) as HorBalancesMenuFragment
        // One plan, P3M, with least amount 50 and rate 4.5, is answered once the menu is open.
        answerRequest("get-staking-options", """{"options":[{"id":"P3M","assetId":2101,"interestRate":4.5,"minAmount":50,"maxAmount":5000}]}""")
        ShadowLooper.idleMainLooper()

        menu.requireView().findViewById<TextView>(R.id.stakingHint).performClick()
        ShadowLooper.idleMainLooper()
        // The settings go out after the hint's tap and an idle, once the flow is open. The single
        // setting repeats the plan's least amount, 50, and rate, 4.5.
        answerRequest("get-staking-settings", """{"settings":[{"minAmount":50,"duration":7776000000,"period":90,"rate":4.5}]}""")
        // single fails the test unless exactly one staking fragment is in the activity's fragment
        // manager.
        val staking = room.supportFragmentManager.fragments.filterIsInstance<StakingFragment>().single()
        // The conditions view model is scoped to the staking fragment, so this lookup reads the
        // one the flow uses.
        val conditions = ViewModelProvider(staking)[StakingConditionViewModel::class.java]
        val end = System.currentTimeMillis() + 5000
        // The loop spins without sleeping, idling the looper until the conditions list has items
        // or 5 seconds pass.
        while (conditions.state.value.items.isEmpty() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        assertTrue(conditions.state.value.showInfo)
        // The single setting answered above must give exactly four condition items.
        assertEquals(4, conditions.state.value.items.size)
        // The activity is destroyed and the kept answers are forgotten only at the end of the test
        // body.
        controller.pause().stop().destroy()
        listOf("get-staking-options", "get-staking-settings").forEach { ServerRequest.forget(it) }
    }
}
