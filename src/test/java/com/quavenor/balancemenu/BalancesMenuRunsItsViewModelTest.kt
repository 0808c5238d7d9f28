/*
 * Opens the balances menu by clicking the trade room's balance button and drains the main looper
 * so the menu fragment is added. It then checks that the fragment hands out the same view model
 * across calls and that the model's banner holds its starting value.
 */
package com.quavenor.balancemenu

import com.quavenor.activity.LanteRelActivity
import com.quavenor.balancemenu.ui.fragment.HorBalancesMenuFragment
import com.quavenor.balancemenu.ui.models.BalancesWelmeTiaBanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The balances menu opened by the balance button runs its view model from the menu's component and binds its banner. */
@RunWith(RobolectricTestRunner::class)
class BalancesMenuRunsItsViewModelTest {

    @Test
    fun menuBindsTheModelsMultiBalanceBanner() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).balanceButton.performClick()
        ShadowLooper.idleMainLooper()

        val menu = room.supportFragmentManager.findFragmentByTag(HorBalancesMenuFragment::class.java.name) as HorBalancesMenuFragment
        val model = menu.getViewModel()
        // Two calls must return the same instance, so the model is kept by the menu rather than
        // built anew on each call.
        assertSame(model, menu.getViewModel())
        // The test pushes nothing to the banner, so it is expected to hold false and null.
        assertEquals(BalancesWelmeTiaBanner(false, null), model.welmeTiaBanner.value)
    }
}
