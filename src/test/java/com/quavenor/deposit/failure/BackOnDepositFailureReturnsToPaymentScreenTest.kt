/*
 * Checks that pressing back on the failure screen of a failed payment returns to the payment
 * screen and does not close the deposit. The test reaches the payment screen through the room's
 * deep link, enters 40, and presses the bottom button. It then answers the invoice with a redirect
 * URL and its state with "failed" plus an error. With the failure screen shown, it dispatches back
 * and checks which fragments remain in the navigator's child fragment manager. "get-cashbox" is
 * forgotten in finally.
 */
package com.quavenor.deposit.failure

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.payment_process.DepositPaymentProcessFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Back on the failure screen of a failed payment leaves it, and the payment process under it, for the payment screen. */
@RunWith(RobolectricTestRunner::class)
class BackOnDepositFailureReturnsToPaymentScreenTest {

    @Test
    fun backOnTheFailureScreenReturnsToThePaymentScreen() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        // Drops whatever is held for "get-cashbox" before this run's answer is given.
        ServerRequest.forget("get-cashbox")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("card", "EUR"))
            ShadowLooper.idleMainLooper()
            val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
            val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
            answerRequest("get-cashbox", """{"currencies":[{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],"paymentMethods":[{"id":2,"name":"card","display_name":"Card"}],"ftd":false}""")
            var end = System.currentTimeMillis() + 8000
            while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            methods.methodsList.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
            end = System.currentTimeMillis() + 8000
            // Waits for the payment fragment's subFragment, so the amount field and button are
            // ready before they are used.
            while (perform.subFragment == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            perform.binding.depositAmountEdit.setText("40")
            ShadowLooper.idleMainLooper()
            perform.buttonBinding.depositBottomButton.performClick()
            ShadowLooper.idleMainLooper()
            // The invoice comes with a redirect URL; the idle after it lets the screen react
            // before the state is answered.
            answerRequest("create-invoice", """{"invoice_id":7334,"redirect_url":"https://pay.example/invoices/7334"}""")
            ShadowLooper.idleMainLooper()
            // A "failed" status with an error whose message is "Declined", whose code is 51, and
            // whose alternative_methods list is empty.
            answerRequest("get-invoice-state", """{"invoice_id":7334,"amount":50,"status":"failed","error":{"message":"Declined","alternative_methods":[],"code":51}}""")
            ShadowLooper.idleMainLooper()
            // The failure screen must exist before back is pressed, so the checks below start from
            // that screen.
            assertNotNull(flow.childFragmentManager.findFragmentByTag(DepositFailureFragment.TAG))

            // Back goes through the activity's OnBackPressedDispatcher, which offers it to
            // registered callbacks before the activity's default handling.
            deposit.onBackPressedDispatcher.onBackPressed()
            ShadowLooper.idleMainLooper()
            // The deposit activity must stay open; only screens inside the flow may be removed.
            assertFalse(deposit.isFinishing)
            // Both the failure screen and the payment process screen under it must be gone after a
            // single back press.
            assertNull(flow.childFragmentManager.findFragmentByTag(DepositFailureFragment.TAG))
            assertNull(flow.childFragmentManager.findFragmentByTag(DepositPaymentProcessFragment.TAG))
            // The payment screen must still be there to return to.
            assertNotNull(flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG))
        } finally {
            ServerRequest.forget("get-cashbox")
        }
    }
}
