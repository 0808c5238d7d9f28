/*
 * Checks that an invoice reported as paid opens the success screen on top of the payment screen
 * and removes the payment process screen. The test reaches the payment screen through the room's
 * deep link, enters 40, and presses the bottom button. It then answers invoice creation with a
 * redirect URL, then answers the invoice state with "success". After that it reads the navigator's
 * child back stack. Waits use eight-second deadlines, and "get-cashbox" is forgotten in finally.
 */
package com.quavenor.deposit.dark.success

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * An invoice that the server reports paid opens the success screen in place of the payment process screen, over the
 * payment screen (first-commit `DepositResultMapper` kind 1, the router's success screen).
 */
@RunWith(RobolectricTestRunner::class)
class DepositInvoiceSuccessOpensSuccessScreenTest {

    @Test
    fun paidInvoiceReplacesPaymentProcessWithSuccess() {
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
            // The methods list must show at least one row before its first child is clicked; on
            // timeout getChildAt(0) returns null and the click throws.
            var end = System.currentTimeMillis() + 8000
            while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            methods.methodsList.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
            end = System.currentTimeMillis() + 8000
            // Waits for the payment fragment's subFragment, so the amount field and button are
            // ready before they are used.
            while (perform.subFragment == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            // The amount 40 matches the amount in the invoice state answered below.
            perform.binding.depositAmountEdit.setText("40")
            ShadowLooper.idleMainLooper()
            perform.buttonBinding.depositBottomButton.performClick()
            ShadowLooper.idleMainLooper()
            // The invoice comes with a redirect URL; the idle after it lets the screen react
            // before its state is answered.
            answerRequest("create-invoice", """{"invoice_id":7341,"redirect_url":"https://pay.example/invoices/7341"}""")
            ShadowLooper.idleMainLooper()
            // A "success" status for the same invoice id, 7341, is what should open the success
            // screen.
            answerRequest("get-invoice-state", """{"invoice_id":7341,"amount":40,"status":"success"}""")
            ShadowLooper.idleMainLooper()

            val screens = flow.childFragmentManager
            // backStackEntryCount - 1 is the top entry. With fewer than two entries, the read on
            // the next line throws and fails the test.
            assertEquals(DepositSuccessFragment.TAG, screens.getBackStackEntryAt(screens.backStackEntryCount - 1).name)
            // The entry just below the top must be the payment screen, so nothing else may be
            // stacked between them.
            assertEquals(DepositPerformDarkFragment.TAG, screens.getBackStackEntryAt(screens.backStackEntryCount - 2).name)
            // The payment process fragment must be gone entirely, not just covered by the success
            // screen.
            assertNull(screens.findFragmentByTag(DepositPaymentProcessFragment.TAG))
        } finally {
            // Runs even when an assertion fails, so later tests start with nothing held for
            // "get-cashbox".
            ServerRequest.forget("get-cashbox")
        }
    }
}
