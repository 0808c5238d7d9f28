/*
 * Checks that the menu opened from the trade screen shows a row tagged "vip-promotion", polling up
 * to 100 times 20 ms apart, and that a click on the row writes a log line under the "Analytics"
 * tag that starts with "event left-bar_vip-promotion-click".
 */
package menu.items

import android.view.View
import com.quavenor.activity.LanteRelActivity
import com.quavenor.menu.MenuFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** The menu offers the VIP promotion to a user who has not been shown it; a tap on its row is the promotion's click. */
@RunWith(RobolectricTestRunner::class)
class MenuVipPromotionRowTest {

    @Test
    fun vipRowShowsAndItsClickIsTracked() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment

        var row: View? = null
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            row = menu.requireView().findViewWithTag("vip-promotion")
            if (row != null) break
            Thread.sleep(20)
        }
        checkNotNull(row).performClick()
        ShadowLooper.idleMainLooper()

        // Only the start of the message is matched, so anything logged after the event's name does
        // not change the result.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event left-bar_vip-promotion-click") })
    }
}
