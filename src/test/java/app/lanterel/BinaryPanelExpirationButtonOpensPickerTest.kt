package app.lanterel

import com.quavenor.activity.LanteRelActivity
import com.quavenor.fragment.rightpanel.binary.BinaryExpirationDialog
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import panel.DefaultRightPanelDelegate

/** A binary option asset opened in the room shows the binary deal panel; its expiration button opens the expiration picker. */
@RunWith(RobolectricTestRunner::class)
class BinaryPanelExpirationButtonOpensPickerTest {

    @Test
    fun expirationButtonOpensBinaryExpirationDialog() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        tapAssetInList(room, """{"assetId":1863,"instrumentType":"BINARY_INSTRUMENT","name":"EURUSD"}""")

        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = (instrument.delegate as DefaultRightPanelDelegate).panel
        checkNotNull(panel.binding).selectableButton.performClick()
        ShadowLooper.idleMainLooper()

        assertNotNull(room.supportFragmentManager.findFragmentByTag(BinaryExpirationDialog.TAG))
        room.supportFragmentManager.popBackStackImmediate()
    }
}
