/*
 * Opens the tutorials catalog by deep link, then answers its categories request with an error body
 * instead of a list. The test waits for the view model's category items and expects a single
 * placeholder row and no adapter items.
 */
package com.quavenor.vellarex.fragment

import app.vellarex.PlaceholderItem
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.deeplink.data.OpenTutorials
import com.quavenor.fragment.leftpanel.LeftPanelFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A refused categories request leaves the tutorials catalog with its one load-error row and no category. */
@RunWith(RobolectricTestRunner::class)
class VideoCatalogLoadFailureShowsErrorRowTest {

    @Test
    fun refusedCatalogShowsTheErrorRow() {
        // Forgets any kept categories answer, so that the catalog sends a request this test can
        // answer.
        ServerRequest.forget("get-video-categories")
        val trade = checkNotNull(Robolectric.buildActivity(LanteRelActivity::class.java).setup().get().tradeFragment())
        trade.deepLinkManager.post(OpenTutorials)
        ShadowLooper.idleMainLooper()
        val panel = trade.childFragmentManager.findFragmentByTag(LeftPanelFragment.TAG) as LeftPanelFragment
        val catalog = panel.childFragmentManager.fragments.filterIsInstance<VideoCategoriesFragment>().single()

        // The answer carries a message and a status rather than a category list.
        answerRequest("get-video-categories", """{"message":"unavailable"},"status":5000""")
        // Idles for up to 5 s until the view model has published any category items.
        val end = System.currentTimeMillis() + 5000
        while (catalog.viewModel.categoryItems.value == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        // A refusal is expected to produce exactly one item, and that item is a placeholder.
        assertTrue(catalog.viewModel.categoryItems.value?.single() is PlaceholderItem)
        // The adapter has no rows, so the placeholder is kept in the view model and not listed.
        assertTrue(catalog.adapter.itemCount == 0)
    }
}
