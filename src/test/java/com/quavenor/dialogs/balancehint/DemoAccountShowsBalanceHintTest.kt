/*
 * Sets a demo account and turns on the balance-selector feature before building the trade room,
 * then checks that exactly one balance hint is among the activity's top-level fragments, carrying
 * the practice description as its string resource. The account and the feature store are app-wide,
 * so the finally block dismisses the hint, clears the features and restores the empty account even
 * when an assertion fails.
 */
package com.quavenor.dialogs.balancehint

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** With the balance selector on, a demo account that has not seen the balance hint is shown it over the trade room. */
@RunWith(RobolectricTestRunner::class)
class DemoAccountShowsBalanceHintTest {

    @Test
    fun demoAccountSeesTheBalanceHint() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // Account and feature are set before the activity is built, so the room's setup already
        // sees both.
        CoreApp.setAccount(IQAccount(userId = 7302L, isDemo = true))
        features.load(SnapshotStateMap<String, Feature>().apply { put("balance-selector", Feature("balance-selector", "enabled", null, null)) })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()

            // single() fails if the hint is missing or was added twice.
            val hint = room.supportFragmentManager.fragments.filterIsInstance<BalanceHint>().single()
            assertEquals(R.string.balance_hint_practice_description, hint.requireArguments().getInt("res"))
        } finally {
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            features.clear()
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }
}
