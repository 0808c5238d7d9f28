/*
 * Follows a held-back payout method into the identity check and out again. The cashbox lists one
 * method restricted by need_poa, and the verification init data reports that same restriction.
 * Once the navigator view model's state holds alerts, tapping the method shows
 * WithdrawLimitReasonDialog, whose button opens KycNavigatorFragment on the activity. Both
 * document screens are left for later while get-verification-provider is answered in a polling
 * loop. The finish screen must name the withdrawal as its caller and remove the check's navigator
 * once its button is tapped.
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
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.finish.KycFinishFragment
import com.quavenor.kyc.R as KycR
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.service.answerSent
import com.quavenor.withdraw.WithdrawLimitReasonDialog
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment
import com.quavenor.withdraw.navigator.WithdrawNavigatorViewModel
import com.quavenor.withdrawal.common.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/** The identity check opened from a held-back payout method's warning ends on the finish screen for the withdrawal, which closes the check. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalKycEndsOnItsFinishScreenTest {

    @Test
    fun checkFromTheWithdrawalEndsOnItsFinishScreen() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(11L, 1, BigDecimal(100), "USD"), Currency(name = "USD")))
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
            .putExtra(WithdrawActivity.EXTRA_SOURCE, WithdrawOpenedSource.SIDEBAR_MENU.name)
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        val flow = withdraw.supportFragmentManager.findFragmentByTag(WithdrawNavigatorFragment.TAG) as WithdrawNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawMethodsFragment

        // Paired with the get-verification-init-data answer given last below, which carries the
        // user's restriction that turns the method's need_poa into an alert.
        dropRequests("get-verification-init-data")
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        answerRequest("get-user-payout-settings", "{}")
        answerRequest("get-payout-cashbox", """{"methods":[{"id":5,"code":"card","name":"Bank card","logo":"card","uv_restrictions":[{"restriction_id":"need_poa"}]}]}""")
        answerRequest("get-payouts-in-progress", "[]")
        answerRequest("get-verification-init-data", """{"restrictions_data":{"restrictions":[{"id":{"value":"need_poa"}}]}}""")
        val end = System.currentTimeMillis() + 5000
        // The method's warning comes with the user's restrictions, after the methods are listed.
        val state = ViewModelProvider(flow).get(WithdrawNavigatorViewModel::class.java).stateHolder.state
        // Polls for up to 5000 ms until the alerts list is non-empty; through isNullOrEmpty, a
        // null state and an empty list both count as not ready.
        while (state.value?.alerts.isNullOrEmpty() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // One more idle runs whatever the alert update posted, before the row is tapped.
        ShadowLooper.idleMainLooper()

        methods.methodsList.getChildAt(0).findViewById<android.view.View>(R.id.withdrawMethodContainer)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The cast fails the test with a ClassCastException if the tap put anything other than the
        // reason dialog in the container.
        val reason = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawLimitReasonDialog
        reason.button.performClick()
        ShadowLooper.idleMainLooper()
        // The check's navigator sits on the activity's own fragment manager, found by its tag, not
        // inside the withdrawal flow's child manager.
        val kyc = withdraw.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment
        // The documents step is the identity document and then the proof of address: each is left for later. Each
        // document's screen shows once its provider is known: the provider is answered while the screen is awaited.
        var document: KycDocumentFragment? = null
        for (part in 1..2) {
            // left holds the previous part's screen. On part 1 it is null, so any document screen
            // ends the wait; on part 2 it is the first screen, and the === check waits for a
            // different instance.
            val left = document
            val shownBy = System.currentTimeMillis() + 5000
            do {
                ShadowLooper.idleMainLooper()
                // Called on each pass between two idles, so the container is only looked at after
                // any provider answer has been handled.
                answerSent("get-verification-provider", """{"provider":"UNKNOWN"}""")
                ShadowLooper.idleMainLooper()
                document = kyc.childFragmentManager.findFragmentById(KycR.id.kycStepContainer) as? KycDocumentFragment
            } while ((document == null || document === left) && System.currentTimeMillis() < shownBy)
            checkNotNull(document).binding.kycDocumentAttachLater.performClick()
        }
        ShadowLooper.idleMainLooper()

        // The finish screen goes in otherContainerId, not in kycStepContainer, where the document
        // steps were shown.
        val finish = kyc.childFragmentManager.findFragmentById(KycNavigatorFragment.otherContainerId) as KycFinishFragment
        assertEquals(KycCaller.WITHDRAW, finish.params.caller)
        finish.button.performClick()
        ShadowLooper.idleMainLooper()
        // Null here means the finish button removed the check's navigator from the activity.
        assertNull(withdraw.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG))
    }
}
