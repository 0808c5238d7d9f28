/*
 * Sets a user account and enables the video-education feature, then opens the menu from the trade
 * room. The test polls for the Education row, answering customer steps as it goes, taps the row,
 * and polls for the VIP education fragment. It then taps the popup's view and checks that no such
 * fragment is left. The finally block closes a popup still open and resets the features and
 * account.
 */
package com.quavenor.vip

import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** While video education is on, the menu's VIP education row opens its popup over the room; a tap on the popup closes it. */
@RunWith(RobolectricTestRunner::class)
class MenuEducationRowOpensClosableVipEducationTest {

    @Test
    fun educationRowOpensThePopupThatATapCloses() {
        // Drops any customer-steps request still pending from earlier, so that the ones answered
        // below are this menu's.
        dropRequests("get-customer-steps")
        // A set user id gives the menu an account.
        CoreApp.setAccount(IQAccount(userId = 7415L))
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("video-education", Feature("video-education", "enabled", null, null)) })
        // Declared outside try so finally can close a popup that is still open after a failure.
        var education: VipEducationFragment? = null
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment

            var row: View? = null
            // Up to 250 passes with 20 ms sleeps: answer any sent steps, idle, look for the row
            // tagged "Education".
            for (i in 0 until 250) {
                // The menu's rows wait for the identity check's steps, unless an earlier menu has them.
                answerSent("get-customer-steps", "[]")
                ShadowLooper.idleMainLooper()
                row = menu.requireView().findViewWithTag("Education")
                if (row != null) break
                Thread.sleep(20)
            }
            checkNotNull(row).performClick()
            // The popup appears as a fragment of the activity after the click's work runs; polls
            // up to 250 times.
            for (i in 0 until 250) {
                ShadowLooper.idleMainLooper()
                education = room.supportFragmentManager.fragments.filterIsInstance<VipEducationFragment>().firstOrNull()
                if (education != null) break
                Thread.sleep(20)
            }

            // A tap on the popup's root view closes it.
            checkNotNull(education).requireView().performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(room.supportFragmentManager.fragments.none { it is VipEducationFragment })
            // Cleared once it is closed, so finally does not close it a second time.
            education = null
        } finally {
            // Closing it completes the popup, so that the app's popups go on to the next test's.
            education?.closeScreen()
            ShadowLooper.idleMainLooper()
            features.load(SnapshotStateMap<String, Feature>())
            // Puts back the empty account for whatever runs next.
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }
}
