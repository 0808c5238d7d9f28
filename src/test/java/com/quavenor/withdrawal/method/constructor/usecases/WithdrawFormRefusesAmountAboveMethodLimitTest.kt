package com.quavenor.withdrawal.method.constructor.usecases

import android.content.Intent
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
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

/** The payout form checks its inputs with the method's InputErrors: an amount above the method's most and a blank required field hold the payout back. */
@RunWith(RobolectricTestRunner::class)
class WithdrawFormRefusesAmountAboveMethodLimitTest {

    @Test
    fun amountAboveTheMostIsRefused() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
            .putExtra(WithdrawActivity.EXTRA_SOURCE, WithdrawOpenedSource.SIDEBAR_MENU.name)
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        val flow = withdraw.supportFragmentManager.findFragmentByTag(WithdrawNavigatorFragment.TAG) as WithdrawNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawMethodsFragment

        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":1000,"currency":"USD"}]""") }
        answerRequest("get-user-payout-settings", "{}")
        answerRequest("get-payout-cashbox", """{"methods":[{"id":6,"code":"skrill","name":"Skrill","limit":{"min":10,"max":100},"fields":[{"name":"email","title":"E-mail","required":true}]}]}""")
        val end = System.currentTimeMillis() + 5000
        while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        methods.methodsList.getChildAt(0).findViewById<android.view.View>(R.id.withdrawMethodContainer)!!.performClick()
        ShadowLooper.idleMainLooper()
        val form = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawFieldsFragment
        val amount = form.inputs.single { it.tag == "amount" }
        val email = form.inputs.single { it.tag == "email" }

        amount.setText("500")
        form.submitButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(amount.error.toString().startsWith("The maximum amount is") && amount.error.contains("100"))
        assertEquals(withdraw.getString(R.string.withdrawal_field_required), email.error.toString())
        assertTrue(flow.childFragmentManager.findFragmentById(R.id.container) is WithdrawFieldsFragment)

        amount.setText("25")
        email.setText("a@b.c")
        form.submitButton.performClick()
        answerRequest("create-payout", """{"success":true}""")
        ShadowLooper.idleMainLooper()
        assertTrue(flow.childFragmentManager.findFragmentById(R.id.container) is WithdrawCompleteFragment)
    }
}
