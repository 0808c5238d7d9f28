/*
 * Checks only the hand-off from the trade room to the deposit screen. A posted OpenDeposit link
 * makes the room start ProDepositActivity, and the navigator fragment in it gets the link's method
 * and currency as its arguments. No server answers are given, so the test reads nothing past those
 * arguments.
 */
package com.quavenor.deposit.pro

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A deposit deep link that reaches the trade room opens the deposit flow with the link's method and currency. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkOpensDepositTest {

    @Test
    fun deepLinkOpensTheDepositFlow() {
        // The features service turns deposits on, as it does for the signed-in user.
        (org.robolectric.RuntimeEnvironment.getApplication() as com.quavenor.hor.app.IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        // The link names method card and currency EUR, and both values are checked on the far side
        // below.
        trade.deepLinkManager.post(OpenDeposit("card", "EUR"))
        ShadowLooper.idleMainLooper()

        // Robolectric records the started intent instead of launching it, and its component must
        // name the deposit activity.
        val started = shadowOf(room).nextStartedActivity
        assertEquals(ProDepositActivity::class.java.name, started.component?.className)
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, started).setup().get()
        val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG)
        assertNotNull(flow)
        // assertEquals uses equals, so the serialized InitSelectOption must equal a fresh one
        // built from the same two strings.
        assertEquals(com.quavenor.core.InitSelectOption("card", "EUR"), flow!!.requireArguments().getSerializable("ARG_INIT_SELECT_OPTION"))
    }
}
