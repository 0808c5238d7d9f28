package app.lanterel

import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import panel.DefaultRightPanelDelegate

/** The binary panel takes the nearest expiration of its tab's instrument; its call button then sends open-option, a refusal shown as a trade error. */
@RunWith(RobolectricTestRunner::class)
class BinaryCallButtonOpensOptionTest {

    @Test
    fun callButtonSendsOpenOption() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        val listing = TurboBinaryAsset.Option(expTime = 60, count = 5, startTime = System.currentTimeMillis() / 1000)
        TabHelper.getInstance().openAsset(TurboBinaryAsset(1864, InstrumentType.TURBO_INSTRUMENT, name = "GBPUSD", option = listing), true)
        ShadowLooper.idleMainLooper()
        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = (instrument.delegate as DefaultRightPanelDelegate).panel
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }

        val end = System.currentTimeMillis() + 5000
        while (panel.expiration == 0L && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        checkNotNull(panel.binding).callButton.performClick()
        answerRequest("open-option", """{"isSuccessful":false,"message":"closed"}""")
        ShadowLooper.idleMainLooper()

        val error = RuntimeEnvironment.getApplication().getString(R.string.error_platform_common)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(error))
    }
}
