/*
 * Drives the deposit flow under Robolectric to check that a saved card of type one_click gets the
 * one-click form, and that billing data typed into that form reaches the payment that starts.
 * Deposits are turned on in the feature store first. The trade room then posts a deposit deep
 * link, and the deposit activity is built by hand from the intent the room recorded. Server
 * answers are injected with answerRequest, and the main looper is idled, or polled for up to five
 * seconds, after each step so fragments and views exist before they are read.
 */
package com.quavenor.deposit.oneclick

import android.view.View
import android.widget.EditText
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.OneClick
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A saved card ("type":"one_click") picked in the methods list gets the one-click form; the billing address it requires goes with the payment. */
@RunWith(RobolectricTestRunner::class)
class DepositOneClickCardGetsItsFormTest {

    @Test
    fun pickedSavedCardShowsOneClickForm() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        // Forgets get-cashbox before the flow starts, so the methods list is built from the answer
        // given below.
        ServerRequest.forget("get-cashbox")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // The link carries only the currency; the method is picked by tapping the first row of the
        // list below.
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit(null, "EUR"))
        ShadowLooper.idleMainLooper()
        // Robolectric records the intent the room started instead of launching it, so the deposit
        // activity is built from nextStartedActivity.
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
        // The single method is one_click with pay_method_id 2, card_id c1 in its params and the
        // BILLING_INFO_REQUIRED requirement, and the asserts below follow each of these into the
        // form.
        answerRequest("get-cashbox", """{"currencies":[{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],"paymentMethods":[{"id":7,"type":"one_click","pay_method_id":2,"display_name":"Visa *1111","tag":"mine","params":{"card_id":"c1"},"requirements":["BILLING_INFO_REQUIRED"]}],"ftd":false}""")
        var end = System.currentTimeMillis() + 5000
        // Idles the looper on each pass until the list has a row or five seconds have passed; if
        // time runs out, getChildAt(0) returns null.
        while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        methods.methodsList.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
        end = System.currentTimeMillis() + 5000
        while (perform.subFragment == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        val form = perform.subFragment as DepositOneClickFragment
        // The form keeps the picked method: pay_method_id 2 from the answer comes back as
        // payMethodId 2L, and the params object comes back as extraParams.
        assertEquals(2L, (form.selectedPayMethod as OneClick).payMethodId)
        assertEquals(mapOf("card_id" to "c1"), form.extraParams)

        // runCatching keeps the test going if answering get-user-billing-info throws.
        runCatching { answerRequest("get-user-billing-info", "{}") }
        ShadowLooper.idleMainLooper()
        val view = form.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.card_billing_address_container_28f)!!.visibility)
        // All five billing fields get the same text, so the final assert can look for that one
        // value in the city.
        listOf(R.id.billing_city_edit_15c, R.id.billing_postal_code_edit_161, R.id.billing_address_edit_159, R.id.billing_name_edit_15f,
            R.id.billing_surname_edit_163).forEach { view.findViewById<EditText>(it)!!.setText("Riga") }
        perform.binding.depositAmountEdit.setText("50")
        ShadowLooper.idleMainLooper()
        perform.buttonBinding.depositBottomButton.performClick()
        ShadowLooper.idleMainLooper()
        // paymentStarts holds what the bottom button started, and its pending operation must carry
        // the city typed above.
        assertEquals("Riga", checkNotNull(DepositPayViewModel.get(perform).paymentStarts.value).pendingOperation?.city)
        ServerRequest.forget("get-cashbox")
    }
}
