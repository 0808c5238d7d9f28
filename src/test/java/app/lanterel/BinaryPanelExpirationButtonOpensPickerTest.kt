/*
 * Opens a binary option asset through TabHelper in a freshly built trade room, then clicks the
 * panel's expiration button. It checks that a BinaryExpirationDialog is registered under its tag
 * in the activity's fragment manager, then pops it off the back stack.
 */
package app.lanterel

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.rightpanel.binary.BinaryExpirationDialog
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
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

        // Idling the main looper afterwards lets the instrument fragment attach before it is
        // looked up by tag.
        TabHelper.getInstance().openAsset(Asset(1863, InstrumentType.BINARY_INSTRUMENT, name = "EURUSD"), true)
        ShadowLooper.idleMainLooper()

        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        val panel = (instrument.delegate as DefaultRightPanelDelegate).panel
        // The binding is null until the panel's view exists, so checkNotNull fails early if the
        // panel has no view.
        checkNotNull(panel.binding).selectableButton.performClick()
        ShadowLooper.idleMainLooper()

        assertNotNull(room.supportFragmentManager.findFragmentByTag(BinaryExpirationDialog.TAG))
        // Popping the dialog leaves the activity's back stack without it once the test ends.
        room.supportFragmentManager.popBackStackImmediate()
    }
}
