/*
 * Drives the withdrawal flow end to end under Robolectric. The trade room activity and a selected
 * USD balance come first, then WithdrawActivity is opened as if from the sidebar menu, and its
 * navigator fragment holds the methods list in its container. Server requests are answered by
 * name, and the main looper is idled until the list draws two rows, after which the second row is
 * tapped. The container then holds the form for that method, and submitting an amount with a
 * successful create-payout answer swaps in the complete screen.
 */
package com.quavenor.withdraw.methods

import android.content.Intent
import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.service.answerRequest
import com.quavenor.withdraw.complete.WithdrawCompleteFragment
import com.quavenor.withdraw.fields.WithdrawFieldsFragment
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment
import com.quavenor.withdrawal.common.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/** The withdrawal opened from the menu lists the payout cashbox's methods; a tapped one opens its form, whose button asks for the payout. */
@RunWith(RobolectricTestRunner::class)
class WithdrawMethodPickedFromCashboxRequestsPayoutTest {

    @Test
    fun pickedMethodsFormRequestsThePayout() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        // Balance 11 of 100 USD matches what the get-balances answer below reports, so the
        // selected account and the server's list agree.
        BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(11L, 1, BigDecimal(100), "USD"), Currency(name = "USD")))
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
            .putExtra(WithdrawActivity.EXTRA_SOURCE, WithdrawOpenedSource.SIDEBAR_MENU.name)
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        val flow = withdraw.supportFragmentManager.findFragmentByTag(WithdrawNavigatorFragment.TAG) as WithdrawNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawMethodsFragment

        // runCatching swallows any exception from answering get-balances, so the test goes on
        // whether or not that answer is taken.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        answerRequest("get-user-payout-settings", "{}")
        // The two methods come in this order, id 5 and then id 6, so the row at index 1 should be
        // the one built from the second entry.
        answerRequest("get-payout-cashbox", """{"methods":[{"id":5,"code":"card","name":"Bank card","logo":"card"},{"id":6,"code":"skrill","name":"Skrill","logo":"skrill"}]}""")
        answerRequest("get-payouts-in-progress", "[]")
        val end = System.currentTimeMillis() + 5000
        // Idles for at most 5000 ms from now and stops as soon as both rows are drawn. On timeout,
        // getChildAt(1) returns null and the test fails on the next lines instead of hanging.
        while (methods.methodsList.childCount < 2 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        val row = methods.methodsList.getChildAt(1)
        assertEquals("Skrill", row.findViewById<TextView>(R.id.withdrawMethodName)!!.text)

        row.findViewById<android.view.View>(R.id.withdrawMethodContainer)!!.performClick()
        ShadowLooper.idleMainLooper()
        val form = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawFieldsFragment
        // Method id 6 on the form ties the tapped row back to the second cashbox entry, not to
        // whichever method came first.
        assertEquals(6L, form.fieldsData?.method?.id)

        // 25 stays within the 100 USD balance selected above. The input is picked by its tag, so
        // single throws unless exactly one input is tagged amount.
        form.inputs.single { it.tag == "amount" }.setText("25")
        form.submitButton.performClick()
        // Answered after the submit click that sends it; the idle that follows lets the flow act
        // on the answer before the container is checked.
        answerRequest("create-payout", """{"success":true}""")
        ShadowLooper.idleMainLooper()
        assertTrue(flow.childFragmentManager.findFragmentById(R.id.container) is WithdrawCompleteFragment)
    }
}
