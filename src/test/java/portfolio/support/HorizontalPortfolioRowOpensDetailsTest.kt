/*
 * Checks that a click on the first row of the horizontal portfolio's margin page opens the details
 * of the first margin position in the provider's cache. The positions request is answered, and the
 * test blocks until the store reports margin positions. The portfolio is opened from the trade
 * screen's micro portfolio and built from the intent that click started. Then the
 * HorPortfolioFragment's view is polled for a ListView with rows. The details fragment must then
 * sit in panelContainer, with the expected positionId.
 */
package portfolio.support

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.activity.PortfolioActivity
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.portfolio.hor.HorPortfolioFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * With the horizontal portfolio on, the portfolio opened from the room shows the margin page of a server margin
 * position; a click on its row opens the position's details over the page.
 */
@RunWith(RobolectricTestRunner::class)
class HorizontalPortfolioRowOpensDetailsTest {

    @Test
    fun marginRowOpensPositionDetails() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("new-horizontal-portfolio", Feature("new-horizontal-portfolio", "enabled", null, null)) }
        )
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The server answers the positions request, unless another test's screen already got them (they are shared).
        runCatching { answerRequest("portfolio.get-positions",
            """{"positions":[{"id":"77","version":1,"active_id":5,"instrument_type":"MARGIN_CFD_INSTRUMENT","status":"OPEN"}]}""") }
        // The portfolio opens on the tab that has content when it opens.
        PortfolioStoreHolder.store.observedState.filter { it.hasMarginPositions }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        checkNotNull(room.tradeFragment()).requireView().findViewById<android.view.ViewGroup>(com.quavenor.fragment.trade.TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID).getChildAt(0).performClick()
        // Robolectric only records the started intent, so the activity is built from it here.
        val portfolio = Robolectric.buildActivity(PortfolioActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        // The cast fails if fragmentContainer holds any fragment other than the horizontal
        // portfolio.
        val screen = portfolio.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as HorPortfolioFragment
        val end = System.currentTimeMillis() + 5000
        var page: ListView? = null
        // Polls for up to 5 s until a ListView with items appears; a null page after the deadline
        // fails at checkNotNull.
        while ((page?.adapter?.count ?: 0) == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            page = listIn(screen.requireView())
            Thread.sleep(20)
        }

        // The first row is expected to be the margin position checked below.
        checkNotNull(page).performItemClick(page, 0, 0L)
        ShadowLooper.idleMainLooper()
        val details = portfolio.supportFragmentManager.findFragmentById(R.id.panelContainer) as PortfolioDetailsFragment
        // first() throws NoSuchElementException when the cache holds no margin position; the
        // expected id is the first margin position in the cache's order.
        val margin = PortfolioProvider.CachedPortfolioProvider.positions.blockingFirst().filter { it.isMarginal() }
        assertEquals(margin.first().id, details.positionId)
    }

    /**
     * Searches depth first, returning the view itself if it is a ListView or the first ListView
     * among its children in order, or null when there is none.
     */
    private fun listIn(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
