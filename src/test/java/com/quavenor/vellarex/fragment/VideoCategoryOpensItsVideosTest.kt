/*
 * Walks the tutorials flow from the catalog to the player. The test opens the catalog by deep
 * link, taps its one category, and answers the videos screen's requests again. It then checks the
 * video list under a tag filter and under a search, and taps the one found video. Both lists are
 * read through rows, which idles and lays out until the expected row count shows.
 */
package com.quavenor.vellarex.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenTutorials
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import com.quavenor.service.answerRequest
import com.quavenor.videoplayer.VideoPlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A tapped tutorials category opens its videos; a tag or a search keeps the videos that match, and a tapped video opens the player. */
@RunWith(RobolectricTestRunner::class)
class VideoCategoryOpensItsVideosTest {

    /**
     * One category, id 3, that lists videos 30 and 31.
     */
    private val categories = """[{"id":3,"title":"Charts","video_ids":[30,31]}]"""
    /**
     * Video 30 carries the single tag Basics; video 31 has no tags and a url.
     */
    private val videos = """[{"id":30,"title":"Candles","tags":[{"id":5,"name":"Basics"}]},{"id":31,"title":"Lines","url":"https://v.test/31"}]"""

    /**
     * Runs at least one idle-and-layout pass, repeating until the predicate holds or 5 s pass. It
     * then returns the current children as TextViews even on timeout, so the caller's assertion
     * reports what was shown.
     */
    private fun rows(list: RecyclerView, until: (RecyclerView) -> Boolean): List<TextView> {
        val end = System.currentTimeMillis() + 5000
        do {
            ShadowLooper.idleMainLooper()
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        } while (!until(list) && System.currentTimeMillis() < end)
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    @Test
    fun categoryTapListsItsVideosAndAVideoTapPlaysIt() {
        val activity = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(activity.tradeFragment())
        trade.deepLinkManager.post(OpenTutorials)
        ShadowLooper.idleMainLooper()
        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val catalog = panel.childFragmentManager.fragments.filterIsInstance<VideoCategoriesFragment>().single()
        answerRequest("get-video-categories", categories)
        answerRequest("get-videos", videos)
        // The catalog lists this one category; its row is tapped.
        rows(catalog.requireView() as RecyclerView) { it.childCount > 0 }.single().performClick()
        ShadowLooper.idleMainLooper()

        val screen = activity.supportFragmentManager.findFragmentByTag(VideosFragment.TAG) as VideosFragment
        // The videos screen sends its own categories and videos requests, answered with the same
        // data.
        answerRequest("get-video-categories", categories)
        answerRequest("get-videos", videos)
        // The screen's child 1 is the tag list and child 2 the video list.
        val tags = (screen.requireView() as android.view.ViewGroup).getChildAt(1) as RecyclerView
        val list = (screen.requireView() as android.view.ViewGroup).getChildAt(2) as RecyclerView
        assertEquals(listOf("Candles", "Lines"), rows(list) { it.childCount == 2 }.map { it.text.toString() })
        // Tapping the one tag, Basics, keeps only the videos that carry it: Candles.
        rows(tags) { it.childCount == 1 }.single().performClick()
        assertEquals(listOf("Candles"), rows(list) { it.childCount == 1 }.map { it.text.toString() })
        // A second tap on the same tag clears the filter, bringing both videos back.
        rows(tags) { it.childCount == 1 }.single().performClick()
        assertEquals(2, rows(list) { it.childCount == 2 }.size)

        screen.search.btnSearch.performClick()
        // The query "LIN" is upper case, while the expected match is "Lines".
        screen.search.searchInput.setText("LIN")
        // Idles the main looper across one second of clock, so that search work posted with a
        // delay runs.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val found = rows(list) { it.childCount == 1 }
        assertEquals(listOf("Lines"), found.map { it.text.toString() })
        // Tapping the found video is expected to add the player fragment to the activity.
        found.single().performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(VideoPlayerFragment.TAG))
    }
}
