/*
 * Sets a regulated account, builds the room, opens a forex asset, answers the balances request and
 * sends candles until the call title shows a quote. Both deal buttons must then be disabled.
 * CoreApp keeps the account set here outside this test, so finally puts back IQAccount.EMPTY even
 * when an assertion fails.
 */
package com.quavenor.instrument.nonexpirable

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * For an account whose region restricts trading, a forex asset's deal panel shows the quote with both deal buttons off
 * (the restriction put in the panel's state by first-commit SwitchFunction12 kind 15).
 */
@RunWith(RobolectricTestRunner::class)
class RegulatedAccountDisablesNonExpirableDealTest {

    @Test
    fun dealButtonsAreOff() {
        // The account is set before the activity is built, so it is in place when the room starts.
        CoreApp.setAccount(IQAccount(userId = 7052L, isRegulated = true))
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            TabHelper.getInstance().openAsset(Asset(4917, InstrumentType.FOREX_INSTRUMENT, name = "USD/CAD", precision = 5), true)
            ShadowLooper.idleMainLooper()
            // runCatching keeps a throwing answerRequest from ending the test; the title check
            // below shows whether the quote still arrived.
            runCatching { answerRequest("get-balances", """[{"id":14,"type":1,"amount":800,"currency":"USD"}]""") }
            val instrument = room.tradeFragment()!!.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
            val binding = checkNotNull((instrument.delegate as NonExpirablePanel).binding)

            // Waiting for the quote first means the buttons are checked on a panel that has its
            // prices rather than on an empty one.
            repeat(100) {
                if (binding.callButtonTitle.text.isEmpty()) {
                    WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":4917,"size":1,"at":1000000000,"close":1.3601,"bid":1.36004,"ask":1.36017}}""", false)
                    Thread.sleep(20)
                    ShadowLooper.idleMainLooper()
                }
            }

            // A filled title shows that the quote still reached the panel; only the buttons are
            // expected to be off.
            assertFalse(binding.callButtonTitle.text.isEmpty())
            assertFalse(binding.btnCall.isEnabled)
            assertFalse(binding.btnPut.isEnabled)
        } finally {
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }
}
