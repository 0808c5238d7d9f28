/*
 * Posts the tutorials deep link to the trade fragment's deep link manager and runs the main looper
 * once. The test then checks that the left panel's child fragments hold exactly one video
 * categories screen.
 */
package com.quavenor.vellarex.fragment

import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenTutorials
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A tutorials deep link that reaches the trade room shows the video catalog's categories in the room's left panel. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkShowsTutorialsTest {

    @Test
    fun deepLinkShowsTheVideoCategories() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        // Posting only queues the link; idling the main looper lets the trade room handle it.
        trade.deepLinkManager.post(OpenTutorials)
        ShadowLooper.idleMainLooper()

        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        // Exactly one, so a second categories screen added by the link would also fail.
        assertEquals(1, panel.childFragmentManager.fragments.filterIsInstance<VideoCategoriesFragment>().size)
    }
}
