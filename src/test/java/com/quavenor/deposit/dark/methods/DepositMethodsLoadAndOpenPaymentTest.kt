/*
 * Reaches the methods fragment through the same deep link and activity steps as the other deposit
 * tests, answers the cashbox with wallet and then card, and reads the selection through
 * DepositSelectionViewModel.create on that fragment. The link named card, so card is expected to
 * be selected even though it is listed second. A tap on the first row must then move the selection
 * to wallet and add the payment screen to the navigator's children.
 */
package com.quavenor.deposit.dark.methods

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.pro.ProDepositActivity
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

/** The deposit's methods screen shows the cashbox's methods with the linked one selected, and a tapped method opens its payment screen. */
@RunWith(RobolectricTestRunner::class)
class DepositMethodsLoadAndOpenPaymentTest {

    @Test
    fun methodsLoadSelectTheLinkedOneAndOpenPayment() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        // The feature store has already been loaded with 'deposit' as the one enabled feature
        // before this first activity is built.
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("card", "EUR"))
        ShadowLooper.idleMainLooper()
        // nextStartedActivity gives the intent that LanteRelActivity started for the link, and
        // ProDepositActivity is run with that same intent.
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment

        answerRequest("get-cashbox", """{"currencies":[],"paymentMethods":[{"id":1,"name":"wallet","display_name":"Wallet"},{"id":2,"name":"card","display_name":"Card"}],"ftd":false}""")
        val end = System.currentTimeMillis() + 5000
        // Polls until both rows are drawn or five seconds pass, and the selection is read only
        // after that.
        while (methods.methodsList.childCount < 2 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertEquals("card", DepositSelectionViewModel.create(methods).cashboxItem?.name)

        methods.methodsList.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("wallet", DepositSelectionViewModel.create(methods).cashboxItem?.name)
        // The payment screen is looked up by its tag among the navigator's children, not in the
        // activity's own fragments.
        assertNotNull(flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG))
    }
}
