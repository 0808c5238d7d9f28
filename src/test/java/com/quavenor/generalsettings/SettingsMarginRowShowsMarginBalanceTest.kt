/*
 * Turns the margin-trading feature on, goes from the trade room's menu to the General settings,
 * answers the is-marginal request with true, and checks that the first settings row is switched
 * on. Each UI step is followed by idling the main looper. The menu row and the list's first holder
 * only appear after later passes, so both lookups poll.
 */
package com.quavenor.generalsettings

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.recyclerview.widget.RecyclerView
import app.chat.passcode.FeatureStore
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * With margin trading on for the user, the general settings' margin trading switch shows what the billing service
 * answers to "is-marginal" (the app's "BalanceMediator_IsMarginal" stream, first-commit AuthLiveStreamSource).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsMarginRowShowsMarginBalanceTest {

    @Test
    fun marginRowIsOnForMarginBalance() {
        (CoreServices.features() as FeatureStore).load(SnapshotStateMap<String, Feature>().apply {
            put("margin-trading", Feature("margin-trading", "enabled", null, null))
        })
        // Cleared before the room starts, so the is-marginal request answered below is one that
        // this room's settings made.
        dropRequests("is-marginal")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
        var row: View? = null
        // Makes up to 100 tries, 20 ms apart (about two seconds), for the row tagged General. The
        // checkNotNull below fails if the row never appears.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            row = menu.requireView().findViewWithTag("General")
            if (row != null) break
            Thread.sleep(20)
        }
        checkNotNull(row).performClick()
        ShadowLooper.idleMainLooper()
        val settings = room.supportFragmentManager.findFragmentByTag(SettingsFragment::class.java.name) as SettingsFragment

        answerRequest("is-marginal", """{"is_marginal":true}""")
        // The settings root's second child is taken as the list. Position 0 is the margin trading
        // row that this test checks.
        val list = (settings.requireView() as ViewGroup).getChildAt(1) as RecyclerView
        var holder: RecyclerView.ViewHolder? = null
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            holder = list.findViewHolderForAdapterPosition(0)
            if (holder != null) break
            Thread.sleep(20)
        }
        assertTrue((holder as SettingItemHolder).settingItem.isChecked)
    }
}
