/*
 * Opens the withdrawal flow with a Neteller method (id 8) and one Neteller payout in progress (id
 * 303), then taps the first row. The flow shows WithdrawFieldsFragment in its container. The test
 * reads the WithdrawalArgs.Method parcelable stored under the key "Args" and checks two things in
 * it: the method's code and the payouts in progress handed to the form.
 */
package com.quavenor.withdraw.methods

import android.content.Intent
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.core.microservices.withdraw.response.PayoutInProgressV2
import com.quavenor.service.answerRequest
import com.quavenor.withdraw.fields.WithdrawFieldsFragment
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment
import com.quavenor.withdrawal.common.WithdrawActivity
import com.quavenor.withdrawal.presentation.WithdrawalArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** A method tapped on the withdrawal list opens its form as first-commit WithdrawalMethodLambda's `withdrawAmountFragment`, with the method and the payouts in progress. */
@RunWith(RobolectricTestRunner::class)
class PickedMethodOpensItsAmountScreenTest {

    @Test
    fun pickedMethodOpensItsAmountScreen() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
            .putExtra(WithdrawActivity.EXTRA_SOURCE, WithdrawOpenedSource.SIDEBAR_MENU.name)
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        val flow = withdraw.supportFragmentManager.findFragmentByTag(WithdrawNavigatorFragment.TAG) as WithdrawNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawMethodsFragment

        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        answerRequest("get-user-payout-settings", "{}")
        answerRequest("get-payout-cashbox", """{"methods":[{"id":8,"code":"neteller","name":"Neteller","logo":"neteller"}]}""")
        answerRequest("get-payouts-in-progress", """[{"id":303,"icon_url":"neteller","title":"Neteller","amount":30,"currency":"USD"}]""")
        val end = System.currentTimeMillis() + 5000
        // Waits for at least one row, up to 5 seconds; index 0 below is the Neteller method.
        while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        methods.methodsList.getChildAt(0).findViewById<android.view.View>(R.id.withdrawMethodContainer)!!.performClick()
        ShadowLooper.idleMainLooper()
        val form = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawFieldsFragment
        // The key "Args" must match the one the form's arguments are stored under; a missing value
        // fails on !! before any assertion.
        val args = form.requireArguments().getParcelable<WithdrawalArgs.Method>("Args")!!
        assertEquals("neteller", args.method.code)
        // The JSON payout maps field by field: id 303, icon_url neteller, title Neteller, amount
        // 30 read as 30.0, and currency USD. The list is compared through PayoutInProgressV2's
        // equals.
        assertEquals(listOf(PayoutInProgressV2(303, "neteller", "Neteller", 30.0, "USD")), args.inProgress)
    }
}
