/*
 * Two tests drive the payout form for a single cashbox method and read the errors it puts on its
 * inputs. The first selects 1000 USD and gives the method limits of 10 to 100 plus one required
 * e-mail field. It submits 500 with the e-mail blank, then a valid 25 with an address, which leads
 * to the complete screen. The second selects 640.50 GBP against limits of 15 to 1500 with no
 * fields, so only the amount input exists, and submits 1000 and then 10. Each refused submit
 * leaves the form in the container.
 */
package com.quavenor.withdrawal.method.constructor.usecases

import android.content.Intent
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
import com.quavenor.withdraw.methods.WithdrawMethodsFragment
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

/**
 * The payout form checks its inputs with the method's InputErrors: an amount above the method's most and a blank required field
 * hold the payout back; the most is the balance-capped limit of the method's row (first-commit ActionLambda kind 14), the least
 * the cashbox's.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawFormRefusesAmountAboveMethodLimitTest {

    @Test
    fun amountAboveTheMostIsRefused() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(11L, 1, BigDecimal(1000), "USD"), Currency(name = "USD")))
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
            .putExtra(WithdrawActivity.EXTRA_SOURCE, WithdrawOpenedSource.SIDEBAR_MENU.name)
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        val flow = withdraw.supportFragmentManager.findFragmentByTag(WithdrawNavigatorFragment.TAG) as WithdrawNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawMethodsFragment

        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":1000,"currency":"USD"}]""") }
        answerRequest("get-user-payout-settings", "{}")
        // The max of 100 is below the 1000 balance, so here the method's own limit is the cap.
        answerRequest("get-payout-cashbox", """{"methods":[{"id":6,"code":"skrill","name":"Skrill","limit":{"min":10,"max":100},"fields":[{"name":"email","title":"E-mail","required":true}]}]}""")
        answerRequest("get-payouts-in-progress", "[]")
        val end = System.currentTimeMillis() + 5000
        while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        methods.methodsList.getChildAt(0).findViewById<android.view.View>(R.id.withdrawMethodContainer)!!.performClick()
        ShadowLooper.idleMainLooper()
        val form = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawFieldsFragment
        val amount = form.inputs.single { it.tag == "amount" }
        // The e-mail input carries the field's name, email, as its tag; single throws unless
        // exactly one input has it.
        val email = form.inputs.single { it.tag == "email" }

        amount.setText("500")
        form.submitButton.performClick()
        ShadowLooper.idleMainLooper()
        // 500 against a cap of min(100, 1000) = 100, so the message must start with the maximum
        // text and mention 100.
        assertTrue(amount.error.toString().startsWith("The maximum amount is") && amount.error.contains("100"))
        // The required e-mail field, left blank, gets its error on the same submit as the amount
        // error.
        assertEquals(withdraw.getString(R.string.withdrawal_field_required), email.error.toString())
        // Neither error sends the payout, so the form is still in the container.
        assertTrue(flow.childFragmentManager.findFragmentById(R.id.container) is WithdrawFieldsFragment)

        // 25 sits within 10 to 100 and the e-mail is now filled, so this submit goes through and
        // create-payout is answered.
        amount.setText("25")
        email.setText("a@b.c")
        form.submitButton.performClick()
        answerRequest("create-payout", """{"success":true}""")
        ShadowLooper.idleMainLooper()
        assertTrue(flow.childFragmentManager.findFragmentById(R.id.container) is WithdrawCompleteFragment)
    }

    @Test
    fun amountOverTheBalanceOrUnderTheCashboxLeastIsRefused() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        // A balance of 640.50 GBP is below the method's max of 1500, so here the balance is the
        // cap.
        BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(903L, 1, BigDecimal("640.50"), "GBP"), Currency(name = "GBP")))
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
            .putExtra(WithdrawActivity.EXTRA_SOURCE, WithdrawOpenedSource.SIDEBAR_MENU.name)
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        val flow = withdraw.supportFragmentManager.findFragmentByTag(WithdrawNavigatorFragment.TAG) as WithdrawNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawMethodsFragment
        // Unlike the first test, get-balances is not answered here; the 640.50 cap comes from the
        // balance selected above.
        answerRequest("get-user-payout-settings", "{}")
        answerRequest("get-payout-cashbox", """{"methods":[{"id":8,"code":"neteller","name":"Neteller","limit":{"min":15,"max":1500},"fields":[]}]}""")
        answerRequest("get-payouts-in-progress", "[]")
        val end = System.currentTimeMillis() + 5000
        while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        methods.methodsList.getChildAt(0).findViewById<android.view.View>(R.id.withdrawMethodContainer)!!.performClick()
        ShadowLooper.idleMainLooper()
        val form = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawFieldsFragment
        // With an empty fields list, the amount is the only input on the form.
        val amount = form.inputs.single { it.tag == "amount" }

        amount.setText("1000")
        form.submitButton.performClick()
        ShadowLooper.idleMainLooper()
        // 1000 against a cap of min(1500, 640.50) = 640.50; the message carries the balance as
        // written, 640.50.
        assertEquals(withdraw.getString(R.string.withdrawal_amount_max, "640.50"), amount.error?.toString())
        amount.setText("10")
        form.submitButton.performClick()
        ShadowLooper.idleMainLooper()
        // 10 is under the least of 15, which the message shows with two decimals as 15.00.
        assertEquals(withdraw.getString(R.string.withdrawal_amount_min, "15.00"), amount.error?.toString())
        // After both refusals, the form is still the container's fragment.
        assertTrue(flow.childFragmentManager.findFragmentById(R.id.container) is WithdrawFieldsFragment)
    }
}
