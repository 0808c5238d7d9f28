/*
 * Robolectric test that, with the "options-onboarding" feature on, opening the trade room shows
 * the practice trade dialog. It polls the activity's fragments for up to five seconds for an
 * EvleLioTradeDialog and checks that its view was created. The finally block dismisses the dialog,
 * removes the "options_onboarding_shown" key from the user's onboarding prefs and clears the
 * feature store, so the next run is again a first visit.
 */
package com.quavenor.options_onboarding.ui.trade

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.chat.passcode.FeatureStore
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.data.prefs.GeneralOnboardingUserPrefs
import com.quavenor.core.microservices.features.response.Feature
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** With the options onboarding on, the user's first visit to the trade room opens its practice trade. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomOpensOptionsOnboardingTest {

    @Test
    fun firstVisitOpensThePracticeTrade() {
        val features = CoreServices.features() as FeatureStore
        features.load(SnapshotStateMap<String, Feature>().apply {
            put("options-onboarding", Feature("options-onboarding", "enabled", null, null))
        })
        // Created before the try block so finally can remove the shown-mark from the same user's
        // prefs.
        val prefs = GeneralOnboardingUserPrefs(CoreServices.account().userId())
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            val end = System.currentTimeMillis() + 5_000L
            var dialog: EvleLioTradeDialog? = null
            // Idles and sleeps 20 ms per round until the dialog is among the fragments or the five
            // seconds run out.
            while (dialog == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(); Thread.sleep(20)
                dialog = room.supportFragmentManager.fragments.filterIsInstance<EvleLioTradeDialog>().firstOrNull()
            }
            // Fails both when no dialog was found and when the dialog's view was never created.
            assertNotNull(dialog?.view)
        } finally {
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            prefs.remove("options_onboarding_shown")
            features.clear()
        }
    }
}
