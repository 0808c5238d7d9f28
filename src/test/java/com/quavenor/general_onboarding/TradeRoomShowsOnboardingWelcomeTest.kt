/*
 * Enables general-onboarding in the app's feature store, builds the trade room, and polls its
 * fragments for the welcome fragment. In finally, the welcome popup is completed through the popup
 * repository and the feature store is cleared, so later tests start with the flag off.
 */
package com.quavenor.general_onboarding

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.chat.passcode.FeatureStore
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.general_onboarding.ui.welcome_v2.GeneralOnboardingWelcomeV2Fragment
import com.quavenor.popups_api.GeneralOnboardingWelcomeV2Popup
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** With the general onboarding on, the user's first visit to the trade room shows its welcome popup. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomShowsOnboardingWelcomeTest {

    @Test
    fun firstVisitShowsTheWelcome() {
        // The cast gives access to load() and clear() on the app's feature store.
        val features = CoreServices.features() as FeatureStore
        features.load(SnapshotStateMap<String, Feature>().apply {
            put("general-onboarding", Feature("general-onboarding", "enabled", null, null))
        })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // The welcome can appear after setup() returns, so the loop idles the main looper
            // every 20 ms for up to 5 s.
            val end = System.currentTimeMillis() + 5_000L
            var welcome: GeneralOnboardingWelcomeV2Fragment? = null
            while (welcome == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(); Thread.sleep(20)
                welcome = room.supportFragmentManager.fragments.filterIsInstance<GeneralOnboardingWelcomeV2Fragment>().firstOrNull()
            }
            assertNotNull(welcome)
        } finally {
            PopupRepositoryImpl.instance.completePopup(GeneralOnboardingWelcomeV2Popup.id, true).subscribe()
            features.clear()
        }
    }
}
