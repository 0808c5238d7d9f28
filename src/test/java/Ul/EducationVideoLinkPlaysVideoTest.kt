/*
 * Opens the room from a VIEW intent whose link carries video_id=2407 and answers the two catalog
 * requests that the player needs. It then checks that the player's view was given the catalog's
 * URL for that id and was started.
 */
package Ul

import android.content.Intent
import android.net.Uri
import android.widget.VideoView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVideoView

/** An education-video link opens the room with the video's player, which plays the address the catalog gives. */
@RunWith(RobolectricTestRunner::class)
class EducationVideoLinkPlaysVideoTest {

    @Test
    fun linkPlaysTheVideo() {
        // These are cleared before the room starts, so the answers below meet the requests that
        // this room sends.
        dropRequests("get-video-categories")
        dropRequests("get-videos")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.broker.example/v1/multi-links/education-video?video_id=2407"))
        val room = Robolectric.buildActivity(LanteRelActivity::class.java, link).setup().get()
        // Draining the looper lets the room handle the link and send its catalog requests before
        // they are answered.
        ShadowLooper.idleMainLooper()

        answerRequest("get-video-categories", """[{"id":3,"title":"Charts","video_ids":[2407]}]""")
        answerRequest("get-videos", """[{"id":2406,"title":"Lines","url":"https://v.test/2406"},{"id":2407,"title":"Candles","url":"https://v.test/2407"}]""")
        ShadowLooper.idleMainLooper()

        val video = room.supportFragmentManager.findFragmentByTag("Ul.j") as EducationVideoFragment
        // The fragment's root view is the VideoView itself, so its shadow exposes the URI that was
        // set and the playback state.
        val player = shadowOf(video.requireView() as VideoView)
        assertEquals("https://v.test/2407", player.videoURIString)
        assertEquals(ShadowVideoView.START, player.currentVideoState)
    }
}
