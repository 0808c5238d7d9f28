/*
 * Checks that the identity check opened from a restricted payout method starts on the requirement
 * sheet. The setup matches the finish-screen test: one method restricted by need_poa, the same
 * restriction in the verification init data, a wait for the navigator state's alerts, then a tap
 * on the row and on the reason dialog's button. Here the init data also carries requirement_data
 * with one requirement of type poa. The RequirementFragment in the check's other container must
 * hold that requirement, with the withdrawal as caller.
 */
package com.quavenor.withdraw.methods

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.kyc.KycCaller
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.requirement_bottomsheet.RequirementFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.withdraw.WithdrawLimitReasonDialog
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment
import com.quavenor.withdraw.navigator.WithdrawNavigatorViewModel
import com.quavenor.withdrawal.common.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/** The identity check opened from a held-back payout method shows first the requirement that the server still asks of the user. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalKycShowsRequirementTest {

    @Test
    fun checkFromTheWithdrawalShowsTheServersRequirement() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(11L, 1, BigDecimal(100), "USD"), Currency(name = "USD")))
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
            .putExtra(WithdrawActivity.EXTRA_SOURCE, WithdrawOpenedSource.SIDEBAR_MENU.name)
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        val flow = withdraw.supportFragmentManager.findFragmentByTag(WithdrawNavigatorFragment.TAG) as WithdrawNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawMethodsFragment

        // Registered before the answers, ahead of the get-verification-init-data answer that is
        // given last.
        dropRequests("get-verification-init-data")
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        answerRequest("get-user-payout-settings", "{}")
        answerRequest("get-payout-cashbox", """{"methods":[{"id":5,"code":"card","name":"Bank card","logo":"card","uv_restrictions":[{"restriction_id":"need_poa"}]}]}""")
        answerRequest("get-payouts-in-progress", "[]")
        // requirement_data next to restrictions_data is what this test adds; its single poa entry
        // is what the sheet's params must hold.
        answerRequest("get-verification-init-data",
            """{"restrictions_data":{"restrictions":[{"id":{"value":"need_poa"}}]},"requirement_data":{"requirements":[{"type":"poa"}]}}""")
        val end = System.currentTimeMillis() + 5000
        val state = ViewModelProvider(flow).get(WithdrawNavigatorViewModel::class.java).stateHolder.state
        // Waits up to 5000 ms for the alerts that come with the restrictions, then idles once more
        // to run what the update posted.
        while (state.value?.alerts.isNullOrEmpty() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper()

        methods.methodsList.getChildAt(0).findViewById<android.view.View>(R.id.withdrawMethodContainer)!!.performClick()
        ShadowLooper.idleMainLooper()
        (flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawLimitReasonDialog).button.performClick()
        ShadowLooper.idleMainLooper()
        val kyc = withdraw.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment

        // No verification request is answered between opening the check and this lookup, so the
        // sheet is built from the init data already answered above.
        val sheet = kyc.childFragmentManager.findFragmentById(KycNavigatorFragment.otherContainerId) as RequirementFragment
        assertEquals(KycCaller.WITHDRAW, sheet.params!!.caller)
        // params is nullable, so !! makes a missing params fail the test with a
        // NullPointerException.
        assertEquals("poa", sheet.params!!.requirement.type)
    }
}
