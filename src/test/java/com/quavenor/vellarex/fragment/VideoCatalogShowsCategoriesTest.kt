/*
 * Opens the tutorials catalog by deep link and answers its categories and videos requests. After
 * the adapter fills, the test lays out the list and reads the title of each row. Only the category
 * with a video appears.
 */
package com.quavenor.vellarex.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenTutorials
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The tutorials catalog asks the server for its categories and videos and lists each category that has videos. */
@RunWith(RobolectricTestRunner::class)
class VideoCatalogShowsCategoriesTest {

    @Test
    fun catalogListsTheCategoriesThatHaveVideos() {
        val trade = checkNotNull(Robolectric.buildActivity(LanteRelActivity::class.java).setup().get().tradeFragment())
        trade.deepLinkManager.post(OpenTutorials)
        ShadowLooper.idleMainLooper()
        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val catalog = panel.childFragmentManager.fragments.filterIsInstance<VideoCategoriesFragment>().single()

        // Category 2 has no video_ids, so it is the one expected to be left out. Category 1 refers
        // to video 7, answered next.
        answerRequest("get-video-categories", """[{"id":1,"title":"Basics","video_ids":[7]},{"id":2,"title":"Empty"}]""")
        answerRequest("get-videos", """[{"id":7,"title":"Intro","duration":90}]""")
        // Idles for up to 5 s until the adapter has any item.
        val end = System.currentTimeMillis() + 5000
        while (catalog.adapter.itemCount == 0 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        val list = catalog.requireView() as RecyclerView
        // Measuring and laying out the RecyclerView at 1000×1000 makes it create child views for
        // its items; without this childCount stays 0.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(listOf("Basics"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }
}
