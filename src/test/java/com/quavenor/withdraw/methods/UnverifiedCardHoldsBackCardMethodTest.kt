/*
 * Selects a USD balance, opens the withdrawal flow with a card method carrying the
 * need_verify_cards billing restriction, and waits for the flow's state. It then fires a
 * verify-cards-changed event and answers the card request with one unverified card, id 7. Once the
 * state holds a CardsWarning for exactly that card, it taps the method. The limit reason dialog
 * must show the pending title and a message built from the card's last four digits. The balance
 * held before the test is put back in finally.
 */
package com.quavenor.withdraw.methods

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.withdraw.WithdrawLimitReasonDialog
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment
import com.quavenor.withdraw.navigator.WithdrawNavigatorViewModel
import com.quavenor.withdraw.verify.CardsWarning
import com.quavenor.withdrawal.common.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/** A payout method that asks for verified cards, tapped while one of the user's cards is not verified, tells which card waits. */
@RunWith(RobolectricTestRunner::class)
class UnverifiedCardHoldsBackCardMethodTest {

    @Test
    fun cardMethodShowsTheUnverifiedCardsWarning() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        // Kept so finally can restore it; when it is null nothing is restored.
        val before = BalanceMediatorImpl.instance.getBalanceData()
        try {
            BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(11L, 1, BigDecimal(100), "USD"), Currency(name = "USD")))
            val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
                .putExtra(WithdrawActivity.EXTRA_SOURCE, WithdrawOpenedSource.SIDEBAR_MENU.name)
            val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
            val flow = withdraw.supportFragmentManager.findFragmentByTag(WithdrawNavigatorFragment.TAG) as WithdrawNavigatorFragment
            val methods = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawMethodsFragment

            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            answerRequest("get-user-payout-settings", "{}")
            answerRequest("get-payout-cashbox", """{"methods":[{"id":5,"code":"card","name":"Bank card","logo":"card","billing_restrictions":[{"restriction_id":{"value":"need_verify_cards"}}]}]}""")
            answerRequest("get-payouts-in-progress", "[]")
            val state = ViewModelProvider(flow).get(WithdrawNavigatorViewModel::class.java).stateHolder.state
            val end = System.currentTimeMillis() + 10000
            // Sleeps 20 ms between idles, giving work off the main thread time to post its
            // results, for up to 10 seconds in all.
            while (state.value == null && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
            // The cards are kept app-wide: a change event makes the app ask for them again even when another test loaded them.
            WebSocketHandler.handleText("""{"name":"verify-cards-changed","msg":{}}""", false)
            answerRequest("get-verify-cards", """[{"id":7,"dailyLimit":100.0,"monthlyLimit":1000.0,"status":"not_verified","number":"4111111111111111"}]""")
            // True only when some warning is a CardsWarning whose card ids are exactly [7]; a
            // warning for another card, or for more cards, does not count.
            fun warned() = state.value?.warnings.orEmpty().any { (it as? CardsWarning)?.cards?.map { c -> c.id } == listOf(7L) }
            while (!warned() && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
            ShadowLooper.idleMainLooper()

            methods.methodsList.getChildAt(0).findViewById<android.view.View>(R.id.withdrawMethodContainer)!!.performClick()
            ShadowLooper.idleMainLooper()
            val reason = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawLimitReasonDialog
            // Collects the text of the dialog root's direct TextView children in order, skipping
            // other views, so indexes 0 and 1 are its first two texts.
            val texts = (reason.requireView() as android.view.ViewGroup).let { root -> (0 until root.childCount).mapNotNull { (root.getChildAt(it) as? TextView)?.text?.toString() } }
            assertEquals(withdraw.getString(R.string.withdraw_cards_pending_title), texts[0])
            // The message takes the card number's last four digits: 4111111111111111 gives 1111.
            assertEquals(withdraw.getString(R.string.withdraw_cards_pending_message, "1111"), texts[1])
        } finally {
            // Reselects the earlier balance and currency so later tests in the same process start
            // from them.
            before?.let { BalanceMediatorImpl.instance.select(MarginalBalanceData(it.balance, it.currency)) }
        }
    }
}
