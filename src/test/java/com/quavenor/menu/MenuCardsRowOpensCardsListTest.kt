/*
 * Turns on the menu cards settings feature, opens the menu from the trade fragment's menu button
 * and waits for a view tagged Cards in the menu fragment's view. A tap on that view must add a
 * fragment tagged VerifyCardsFragment.TAG to the activity's fragment manager. The finally block
 * loads an empty feature set so the setting does not stay on.
 */
package com.quavenor.menu

import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.bririlix.list.VerifyCardsFragment
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** While the cards settings are on, the menu shows its cards row; a tap on it opens the list of the user's cards to verify. */
@RunWith(RobolectricTestRunner::class)
class MenuCardsRowOpensCardsListTest {

    @Test
    fun cardsRowOpensTheCardsList() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("menu-cards-settings", Feature("menu-cards-settings", "enabled", null, null)) })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment

            var row: View? = null
            // Makes up to 250 tries, idling the looper first and then sleeping 20 ms, so the wait
            // is about 5 s. checkNotNull below fails the test if the row never shows.
            for (i in 0 until 250) {
                ShadowLooper.idleMainLooper()
                row = menu.requireView().findViewWithTag("Cards")
                if (row != null) break
                Thread.sleep(20)
            }
            checkNotNull(row).performClick()
            ShadowLooper.idleMainLooper()

            // Only the presence of a fragment under that tag is checked, not its content.
            assertNotNull(room.supportFragmentManager.findFragmentByTag(VerifyCardsFragment.TAG))
        } finally {
            features.load(SnapshotStateMap<String, Feature>())
        }
    }
}
