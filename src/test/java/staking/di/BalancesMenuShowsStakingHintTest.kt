/*
 * With staking enabled, the test opens the balances menu and answers the staking options and
 * settings requests with two plans. It then checks that the hint is visible and shows two string
 * resources joined by a newline, the second formatted with the best rate. The activity is
 * destroyed, and both requests are forgotten again, at the end.
 */
package staking.di

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.balancemenu.ui.fragment.HorBalancesMenuFragment
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * With staking on, the balances menu shows the hint while the server offers staking plans (first-commit
 * BalancesMenuViewModel.observeHint()), with the texts of first-commit StakingBalanceHintViewModel: the best rate
 * of the server's staking settings.
 */
@RunWith(RobolectricTestRunner::class)
class BalancesMenuShowsStakingHintTest {

    @Test
    fun menuShowsTheBestRateOfThePlans() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("staking", Feature("staking", "enabled", null, null)) })
        val requests = listOf("get-staking-options", "get-staking-settings")
        // Both request names are forgotten and dropped before the room opens, so the answers given
        // below are the ones the menu reads.
        requests.forEach { ServerRequest.forget(it); dropRequests(it) }
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val room = controller.get()
        checkNotNull(room.tradeFragment()).balanceButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(HorBalancesMenuFragment::class.java.name) as HorBalancesMenuFragment

        // Two plans with rates 4.5 and 7.25.
        answerRequest("get-staking-options", """{"options":[{"id":"P3M","assetId":2101,"interestRate":4.5,"minAmount":50,"maxAmount":5000},
            {"id":"P12M","assetId":2101,"interestRate":7.25,"minAmount":100,"maxAmount":20000}]}""")
        // The settings carry the same two rates, 4.5 and 7.25.
        answerRequest("get-staking-settings", """{"settings":[{"minAmount":50,"duration":7776000000,"period":90,"rate":4.5},
            {"minAmount":100,"duration":31536000000,"period":365,"rate":7.25}]}""")
        ShadowLooper.idleMainLooper()

        val hint = menu.requireView().findViewById<TextView>(R.id.stakingHint)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(View.VISIBLE, hint.visibility)
        // The best rate is the larger of 4.5 and 7.25, so "7.25" fills the second string.
        assertEquals(app.getString(2132083605) + "\n" + app.getString(2132084376, "7.25"), hint.text.toString())
        // Destroying the activity and forgetting the requests again leaves neither the screen nor
        // these answers for later tests.
        controller.pause().stop().destroy()
        requests.forEach { ServerRequest.forget(it) }
    }
}
