/*
 * Walks the whole card payment path in order. The deep link opens the deposit flow, the cashbox
 * answer lists one card method, a tap opens the payment screen, and its sub-fragment must be the
 * constructor form for card. Typing 50 and pressing the bottom button must publish a payment start
 * with that amount. The invoice answer then brings up the payment process screen, whose state
 * answer loads the redirect page into its web view. Last, a pushed invoice-state-changed message
 * with status success adds the success screen.
 */
package com.quavenor.deposit.dark.perform

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.deposit.dark.constructor.ConstructorDarkFragment
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.payment_process.DepositPaymentProcessFragment
import com.quavenor.deposit.dark.success.DepositSuccessFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.service.WebSocketHandler
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A chosen card method gets its form in the payment screen's fields, and the pay button starts the payment with the amount typed:
 * it goes to the server ("create-invoice"), and an answer with the provider's page opens the payment process screen. That
 * screen follows the invoice: its state's page shows in the web view, and the invoice paid opens the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class DepositPayButtonStartsPaymentTest {

    @Test
    fun payButtonStartsPaymentOfTheMethodForm() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        ServerRequest.forget("get-cashbox")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("card", "EUR"))
        ShadowLooper.idleMainLooper()
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
        answerRequest("get-cashbox", """{"currencies":[{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],"paymentMethods":[{"id":2,"name":"card","display_name":"Card"}],"ftd":false}""")
        var end = System.currentTimeMillis() + 5000
        while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        methods.methodsList.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        // Found by tag among the navigator's children, and the cast fails at once if the tap did
        // not add the screen.
        val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
        end = System.currentTimeMillis() + 5000
        // The form sub-fragment may not exist yet when the payment screen is found, so it gets its
        // own five-second poll.
        while (perform.subFragment == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertEquals("card", (perform.subFragment as ConstructorDarkFragment).paymentMethod?.name)

        perform.binding.depositAmountEdit.setText("50")
        // Each step is followed by an idle, so any work it queued on the main looper runs before
        // the next step.
        ShadowLooper.idleMainLooper()
        perform.buttonBinding.depositBottomButton.performClick()
        ShadowLooper.idleMainLooper()
        // paymentStarts holds the start that the button produced, and checkNotNull fails if the
        // press published none.
        val start = checkNotNull(DepositPayViewModel.get(perform).paymentStarts.value)
        assertEquals(50.0, start.params.amount.toDouble(), 0.0)
        // invoice_id 7301 is the same in the creation answer, the state answer and the pushed
        // message, so all three refer to one invoice.
        answerRequest("create-invoice", """{"invoice_id":7301,"redirect_url":"https://pay.example/invoices/7301"}""")
        ShadowLooper.idleMainLooper()
        val process = flow.childFragmentManager.findFragmentByTag(DepositPaymentProcessFragment.TAG) as DepositPaymentProcessFragment
        // Status in_progress with a redirect url is the state under which the page is expected in
        // the web view.
        answerRequest("get-invoice-state", """{"invoice_id":7301,"amount":50,"status":"in_progress","redirect":{"url":"https://pay.example/invoices/7301"}}""")
        ShadowLooper.idleMainLooper()
        assertEquals("https://pay.example/invoices/7301", shadowOf(process.webView).lastLoadedUrl)
        // The success status arrives as a pushed socket message, not as a request answer.
        WebSocketHandler.handleText("""{"name":"invoice-state-changed","msg":{"invoice_id":7301,"amount":50,"status":"success"}}""", false)
        ShadowLooper.idleMainLooper()
        assertNotNull(flow.childFragmentManager.findFragmentByTag(DepositSuccessFragment.TAG))
        ServerRequest.forget("get-cashbox")
    }
}
