/*
 * Runs the deposit flow with both 'deposit' and 'promo-codes' enabled, picks the only card method
 * for CHF, and then answers the bonus presets with one preset whose minimum is 25. The test types
 * 5 and then 30 into the amount field, to check that the helper text appears below 25 and clears
 * at or above it. Each change is polled for up to eight seconds. Everything after the feature load
 * sits in try, so the finally block clears the features and the requests even when an assertion
 * fails.
 */
package com.quavenor.deposit.dark.perform

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * With promo codes on, an amount below the smallest deposit of the bonuses offered for the currency
 * ("get-deposit-bonus-presets") shows that deposit as the amount field's helper text
 * (first-commit AmountLimitHelperTextUseCaseImpl); an amount that reaches it shows none.
 */
@RunWith(RobolectricTestRunner::class)
class DepositAmountBelowBonusMinimumShowsHintTest {

    @Test
    fun amountBelowBonusMinimumShowsTheMinimum() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // Puts both names in one map, so a single load enables them together.
        features.load(SnapshotStateMap<String, Feature>().apply {
            listOf("deposit", "promo-codes").forEach { put(it, Feature(it, "enabled", null, null)) }
        })
        ServerRequest.forget("get-cashbox")
        ServerRequest.forget("get-deposit-bonus-presets")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("card", "CHF"))
            ShadowLooper.idleMainLooper()
            val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
            val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
            answerRequest("get-cashbox", """{"currencies":[{"id":4,"name":"CHF","mask":"CHF%s","type":"fiat"}],"paymentMethods":[{"id":2,"name":"card","display_name":"Card"}],"ftd":false}""")
            var end = System.currentTimeMillis() + 5000
            while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            methods.methodsList.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
            // The presets are answered only after the payment screen exists; preset 31 gives 100
            // percent from a minimum deposit of 25 CHF.
            answerRequest("get-deposit-bonus-presets", """[{"id":31,"percent":100,"minDeposit":{"value":25.0,"currency":"CHF"}}]""")

            val field = perform.binding.depositAmountLayout
            // 5 is below the minimum of 25, so the wait is for helperText to become non-null.
            perform.binding.depositAmountEdit.setText("5")
            end = System.currentTimeMillis() + 8000
            while (field.helperText == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            val hint = field.helperText?.toString().orEmpty()
            // The hint must start with the min_deposit_hint wording and mention 25, and the actual
            // text serves as the failure message.
            assertTrue(hint, hint.startsWith(perform.getString(R.string.min_deposit_hint, "")) && hint.contains("25"))

            // 30 reaches 25, so the loop now waits for the helper text to be cleared.
            perform.binding.depositAmountEdit.setText("30")
            end = System.currentTimeMillis() + 8000
            while (field.helperText != null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            assertNull(field.helperText)
        } finally {
            features.clear()
            ServerRequest.forget("get-cashbox")
            ServerRequest.forget("get-deposit-bonus-presets")
            // 'get-promo-codes' is never answered in this test, and it is cleared through
            // dropRequests.
            dropRequests("get-promo-codes")
        }
    }
}
