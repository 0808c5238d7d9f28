/*
 * Stores an amount of 1e9 in TradingPrefs, opens a trailing asset from the list, answers
 * get-balances with 100 USD and presses the action button. The toast must start with the app's
 * initial_amount_exceeds_available_balance string, formatted with an empty argument and trimmed,
 * so the check does not depend on the amount text the message fills in. The stored amount, the
 * current popup and the open tab are reset at the end for later tests.
 */
package com.quavenor.fragment.rightpanel.trailing

import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import app.popup.PopupRepositoryImpl

/** A trailing buy over the selected balance is refused; the panel shows the first-commit "amount exceeds balance" message. */
@RunWith(RobolectricTestRunner::class)
class TrailingBuyOverBalanceShowsItsErrorTest {

    @Test
    fun buyOverBalanceShowsError() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        // Set before the tab opens so the panel starts with this amount; 1e9 is far over the 100
        // USD balance answered below.
        TradingPrefs.storage.putDouble("amount_value", 1e9)
        tapAssetInList(room, """{"assetId":1866,"instrumentType":"TRAILING_INSTRUMENT","name":"EURJPY"}""")
        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        // runCatching lets the test go on if answering fails, such as when the balances were
        // already answered for another room.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        ShadowLooper.idleMainLooper()

        instrument.requireView().findViewById<android.view.View>(R.id.actionButton)!!.performClick()
        // A second idle lets work posted during the first one run too before the toast is read.
        ShadowLooper.idleMainLooper(); ShadowLooper.idleMainLooper()

        // Formatting with "" and trimming leaves the message's fixed text, which is then compared
        // as a prefix of the toast.
        val refused = RuntimeEnvironment.getApplication().getString(R.string.initial_amount_exceeds_available_balance, "")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(refused.trim()))
        // Puts the stored amount back to 10.0, as the other trailing tests do.
        TradingPrefs.storage.putDouble("amount_value", 10.0)
        // closes the trailing education hint, and leaves a tab that opens no trailing panel in a later test's room
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true)
    }
}
