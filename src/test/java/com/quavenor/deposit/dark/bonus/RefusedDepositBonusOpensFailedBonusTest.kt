package com.quavenor.deposit.dark.bonus

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.dark.bonus.failed.FailedBonusFragment
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.deposit_bonus.data.models.AldaFenPreset
import com.quavenor.deposit_bonus.data.models.ValueWithCurrency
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
import v3.DepositAldaFenComponent

/**
 * A deposit paid with a bonus picked: once the server opened the invoice, the app applies the bonus
 * ("apply-deposit-bonus"), and a bonus the server refuses opens the failed-bonus screen of the flow.
 */
@RunWith(RobolectricTestRunner::class)
class RefusedDepositBonusOpensFailedBonusTest {

    @Test
    fun refusedBonusOpensFailedBonusScreen() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        ServerRequest.forget("get-cashbox")
        // The bonus the user picked for the deposit (no screen of the build picks one yet).
        DepositAldaFenComponent.repository.savePreset(AldaFenPreset(31, 100, ValueWithCurrency(10.0, "EUR")))
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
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
            val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
            end = System.currentTimeMillis() + 5000
            while (perform.subFragment == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            perform.binding.depositAmountEdit.setText("50")
            ShadowLooper.idleMainLooper()
            perform.buttonBinding.depositBottomButton.performClick()
            ShadowLooper.idleMainLooper()
            answerRequest("create-invoice", """{"invoice_id":7302}""")
            answerRequest("apply-deposit-bonus", """{"message":"Bonus is not available"},"status":4000""")
            end = System.currentTimeMillis() + 5000
            while (flow.childFragmentManager.fragments.none { it is FailedBonusFragment } && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            assertTrue(flow.childFragmentManager.fragments.any { it is FailedBonusFragment })
        } finally {
            DepositAldaFenComponent.repository.resetPresets()
            ServerRequest.forget("get-cashbox")
        }
    }
}
