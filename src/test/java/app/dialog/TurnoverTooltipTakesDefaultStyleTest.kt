/*
 * Opens a trailing-instrument asset in the trade room and taps its profit-info view. It then finds
 * the tooltip by its turnover text anywhere under the window's decor view and checks its text
 * colour against text_primary. The finally block closes the popup and moves the current tab away,
 * so later tests in the same process start clean.
 */
package app.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The trailing panel's turnover tooltip, shown with no style of its own, takes the app's default tooltip style (TooltipStyles' defaultStyle). */
@RunWith(RobolectricTestRunner::class)
class TurnoverTooltipTakesDefaultStyleTest {

    @Test
    fun tooltipShowsInDefaultStyle() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        try {
            tapAssetInList(room, """{"assetId":1886,"instrumentType":"TRAILING_INSTRUMENT","name":"EURUSD"}""")
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            instrument.requireView().findViewById<View>(R.id.profitInfo)!!.performClick()
            ShadowLooper.idleMainLooper()

            // Walks the view tree depth first, each view followed by all its descendants, so the
            // bubble is found whatever container holds it.
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            // single fails if no TextView shows the turnover text, or if more than one does.
            val bubble = views(room.window.decorView).filterIsInstance<TextView>().single { it.text == room.getString(R.string.turnover_trading_text) }
            assertEquals(room.getColor(R.color.text_primary), bubble.currentTextColor)
        } finally {
            // closes the trailing education hint, and leaves a tab that opens no trailing panel in a later test's room
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            // A digital asset is opened first, so the current tab is no longer the trailing one
            // when it is closed.
            TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
            TabHelper.getInstance().run { getTabs().filter { it.assetId == 1886 }.forEach { closeTab(it.tabId()) } }
        }
    }
}
