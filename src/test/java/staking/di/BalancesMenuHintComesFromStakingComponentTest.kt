/*
 * With staking not enabled, the test opens the balances menu from the trade room's balance button.
 * It observes the menu view model's hint and checks that it holds an empty list.
 */
package staking.di

import com.quavenor.activity.LanteRelActivity
import com.quavenor.balancemenu.ui.fragment.HorBalancesMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The balances menu's staking hint comes from the app's staking component: its repository offers no plans while staking is off. */
@RunWith(RobolectricTestRunner::class)
class BalancesMenuHintComesFromStakingComponentTest {

    @Test
    fun menuHintListsTheRepositorysPlans() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).balanceButton.performClick()
        ShadowLooper.idleMainLooper()

        val menu = room.supportFragmentManager.findFragmentByTag(HorBalancesMenuFragment::class.java.name) as HorBalancesMenuFragment
        val hint = menu.getViewModel().observeHint()
        // An empty observer keeps the LiveData active so its value is computed.
        hint.observeForever {}
        ShadowLooper.idleMainLooper()

        // An empty list means the staking repository offered no plans.
        assertEquals(emptyList<Any>(), hint.value)
    }
}
