/*
 * Builds the deposit flow for a single 'neteller' method limited to 15 to 2500 GBP, opens its
 * payment screen with a tap, and types 9000. The test then polls the amount layout's error, not
 * its helper text, for up to five seconds and expects the method's range to appear in it.
 */
package com.quavenor.deposit.dark.perform

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** An amount over the picked method's limit shows the method's range under the amount field (first-commit AmountLimitErrorUseCaseImpl.buildHelperText). */
@RunWith(RobolectricTestRunner::class)
class DepositAmountOverMethodLimitShowsItsRangeTest {

    @Test
    fun amountOverTheLimitShowsTheRange() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        ServerRequest.forget("get-cashbox")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // The link names the method and currency that the cashbox answer below also uses.
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("neteller", "GBP"))
        ShadowLooper.idleMainLooper()
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
        // min 15 and max 2500 are the two numbers the error is expected to contain, and nothing is
        // asserted about minor_units 2.
        answerRequest("get-cashbox", """{"currencies":[{"id":3,"name":"GBP","mask":"£%s","type":"fiat"}],"paymentMethods":[{"id":42,"name":"neteller","display_name":"Neteller","limits":{"GBP":{"min":15,"max":2500,"minor_units":2}}}],"ftd":false}""")
        var end = System.currentTimeMillis() + 5000
        while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // Tapping the only row opens the payment screen, which is then looked up by tag among the
        // navigator's children.
        methods.methodsList.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment

        // 9000 is over the 2500 maximum, which is the case that sets an error.
        perform.binding.depositAmountEdit.setText("9000")
        end = System.currentTimeMillis() + 5000
        while (perform.binding.depositAmountLayout.error == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        val error = perform.binding.depositAmountLayout.error?.toString().orEmpty()
        // Accepts 2500 with or without a grouping comma, so the check holds whichever way the
        // number is formatted; the error text itself is the failure message.
        assertTrue(error, error.contains("15") && (error.contains("2,500") || error.contains("2500")))
        ServerRequest.forget("get-cashbox")
    }
}
