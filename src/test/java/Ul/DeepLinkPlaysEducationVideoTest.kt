/*
 * Builds the trade room and posts an education-video deep link through the trade fragment's
 * deep-link manager. It then checks two things: the fragment tagged "Ul.j" carries the posted
 * video id, and that tag names the newest back-stack entry.
 */
package Ul

import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenEducationVideo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** An education-video deep link that reaches the trade room plays that video over the room, on the back stack. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkPlaysEducationVideoTest {

    @Test
    fun deepLinkPlaysTheVideo() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        trade.deepLinkManager.post(OpenEducationVideo(11L))
        // The posted link is handled on the main looper, so the looper must be drained before the
        // fragment manager is queried.
        ShadowLooper.idleMainLooper()

        val video = room.supportFragmentManager.findFragmentByTag("Ul.j") as EducationVideoFragment
        assertEquals(11L, video.videoId)
        val fm = room.supportFragmentManager
        assertEquals("Ul.j", fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name)
    }
}
