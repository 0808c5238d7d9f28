package app.lanterel

import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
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

/** The binary panel's call button sends the open-option request; a refused option is shown as a trade error. */
@RunWith(RobolectricTestRunner::class)
class BinaryCallButtonOpensOptionTest {

    @Test
    fun callButtonSendsOpenOption() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        TabHelper.getInstance().openAsset(Asset(1864, InstrumentType.TURBO_INSTRUMENT, name = "GBPUSD"), true)
        ShadowLooper.idleMainLooper()
        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = (instrument.delegate as DefaultRightPanelDelegate).panel
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }

        panel.expiration = System.currentTimeMillis() + 60_000L
        checkNotNull(panel.binding).callButton.performClick()
        answerRequest("open-option", """{"isSuccessful":false,"message":"closed"}""")
        ShadowLooper.idleMainLooper()

        val error = RuntimeEnvironment.getApplication().getString(R.string.error_platform_common)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(error))
    }
}
