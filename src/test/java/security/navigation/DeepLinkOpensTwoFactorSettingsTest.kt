/*
 * Two tests each post the two-factor callback deep link to the trade fragment's deep-link manager.
 * Each then builds the security activity from the intent the room started. The first test checks
 * that the content fragment is the two-factor settings page. The second presses that page's back
 * button and expects the page to be gone.
 */
package security.navigation

import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenCallbackDeeplink
import com.quavenor.menu.security.SecurityActivity
import com.quavenor.security.twofactor.single.TwoFactorSettingsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The two-factor deep link reaching the trade room opens the security screen on the page the security router gives. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkOpensTwoFactorSettingsTest {

    @Test
    fun deepLinkShowsTwoFactorSettings() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenCallbackDeeplink)
        // Idling runs the deep link's handling, so the room records the security activity's start
        // intent.
        ShadowLooper.idleMainLooper()

        // nextStartedActivity returns the intent the room most recently started and removes it
        // from the shadow's queue.
        val started = shadowOf(room).nextStartedActivity
        val security = Robolectric.buildActivity(SecurityActivity::class.java, started).setup().get()
        assertTrue(security.supportFragmentManager.findFragmentById(android.R.id.content) is TwoFactorSettingsFragment)
    }

    @Test
    fun backButtonLeavesTwoFactorSettings() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenCallbackDeeplink)
        ShadowLooper.idleMainLooper()
        val security = Robolectric.buildActivity(SecurityActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()

        security.supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView().findViewById<View>(R.id.btnBack).performClick()
        ShadowLooper.idleMainLooper()

        // Both outcomes pass: the activity finishing, or a different fragment taking the content
        // container.
        assertTrue(security.isFinishing || security.supportFragmentManager.findFragmentById(android.R.id.content) !is TwoFactorSettingsFragment)
    }
}
