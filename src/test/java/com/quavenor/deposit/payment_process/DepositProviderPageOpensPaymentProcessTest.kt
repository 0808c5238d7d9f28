/*
 * Checks that a card deposit whose new invoice comes back with a redirect URL opens the payment
 * process screen over the payment screen. The setup runs in this order: features are loaded, the
 * deep link is posted from the trade room, the deposit activity is built from the recorded intent,
 * the cashbox is answered and the only method is tapped. Entering 50 and pressing the bottom
 * button sends create-invoice, and the test answers it. The back stack of the navigator's child
 * fragment manager then shows which screen sits over which.
 */
package com.quavenor.deposit.payment_process

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A payment that the server hands to a provider's page opens the payment process screen over the payment screen, on the
 * flow's back stack (first-commit RxDispatchCallbackOne kind 2).
 */
@RunWith(RobolectricTestRunner::class)
class DepositProviderPageOpensPaymentProcessTest {

    @Test
    fun providerPageOpensPaymentProcessOverPaymentScreen() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        ServerRequest.forget("get-cashbox")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // The list holds only the card row, so tapping row 0 below picks card.
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("card", "EUR"))
        ShadowLooper.idleMainLooper()
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
        // A plain method with no type or requirements; the test fills in only the amount before
        // paying.
        answerRequest("get-cashbox", """{"currencies":[{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],"paymentMethods":[{"id":2,"name":"card","display_name":"Card"}],"ftd":false}""")
        var end = System.currentTimeMillis() + 5000
        while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        methods.methodsList.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
        end = System.currentTimeMillis() + 5000
        // The amount is typed only after the sub form exists, so the perform screen is ready when
        // the button reads it.
        while (perform.subFragment == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        perform.binding.depositAmountEdit.setText("50")
        ShadowLooper.idleMainLooper()
        perform.buttonBinding.depositBottomButton.performClick()
        ShadowLooper.idleMainLooper()
        // The create-invoice answer carries invoice_id 7303 and a redirect_url, and that redirect
        // is what moves the flow on.
        answerRequest("create-invoice", """{"invoice_id":7303,"redirect_url":"https://pay.example/invoices/7303"}""")
        ShadowLooper.idleMainLooper()
        // isVisible is true only for a fragment that is added, not hidden and has a view attached
        // to a window, so a fragment that is only added does not pass.
        assertTrue(flow.childFragmentManager.findFragmentByTag(DepositPaymentProcessFragment.TAG)?.isVisible == true)
        val screens = flow.childFragmentManager
        // backStackEntryCount - 1 is the top entry and - 2 the one under it; with three entries
        // these are indexes 2 and 1, so the process screen must sit directly over the perform
        // screen.
        assertEquals(DepositPaymentProcessFragment.TAG, screens.getBackStackEntryAt(screens.backStackEntryCount - 1).name)
        assertEquals(DepositPerformDarkFragment.TAG, screens.getBackStackEntryAt(screens.backStackEntryCount - 2).name)
        // Forgets get-cashbox again so later tests do not see this answer.
        ServerRequest.forget("get-cashbox")
    }
}
