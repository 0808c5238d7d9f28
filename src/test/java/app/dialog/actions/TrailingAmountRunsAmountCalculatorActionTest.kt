package app.dialog.actions

import android.view.View
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.amounttools.AmountCalculatorFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The trailing panel's amount runs the order dialogs' amount calculator action (ActionFactoryImpl): the calculator opens over the room. */
@RunWith(RobolectricTestRunner::class)
class TrailingAmountRunsAmountCalculatorActionTest {

    @Test
    fun amountOpensCalculator() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        try {
            tapAssetInList(room, """{"assetId":1881,"instrumentType":"TRAILING_INSTRUMENT","name":"EURUSD"}""")
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            instrument.requireView().findViewById<View>(R.id.amount)!!.performClick()
            ShadowLooper.idleMainLooper()

            assertTrue(room.supportFragmentManager.findFragmentByTag(AmountCalculatorFragment.TAG)!!.isAdded)
        } finally {
            room.supportFragmentManager.popBackStackImmediate()
            // closes the trailing education hint, and leaves a tab that opens no trailing panel in a later test's room
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
            // a later room would reuse this tab with an instrument its own managers don't know
            TabHelper.getInstance().run { getTabs().filter { it.assetId == 1881 }.forEach { closeTab(it.tabId()) } }
        }
    }
}
