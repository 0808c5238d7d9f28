/*
 * Opens a binary asset and records the panel's deal amount. It clicks plus twice and minus once,
 * then checks that the amount rose by exactly one and that the amount text shows the same value as
 * a Double's string.
 */
package app.lanterel

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import panel.DefaultRightPanelDelegate

/** The binary panel's plus and minus step its deal amount by one (first-commit DealPlus/DealMinusClickListener). */
@RunWith(RobolectricTestRunner::class)
class BinaryPanelStepsDealAmountTest {

    @Test
    fun plusAndMinusStepTheAmount() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        TabHelper.getInstance().openAsset(Asset(1866, InstrumentType.BINARY_INSTRUMENT, name = "AUDUSD"), true)
        ShadowLooper.idleMainLooper()
        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = (instrument.delegate as DefaultRightPanelDelegate).panel
        val binding = checkNotNull(panel.binding)
        val start = panel.dealAmount

        // Two steps up and one down give a net change of +1, so a start of 10.0 should end at
        // 11.0.
        binding.plus.performClick(); binding.plus.performClick(); binding.minus.performClick()

        assertEquals(start + 1.0, panel.dealAmount, 0.0)
        // The text must match Double.toString of the new amount, for example "11.0" rather than
        // "11".
        assertEquals((start + 1.0).toString(), binding.panel.copyTarget.text.toString())
    }
}
