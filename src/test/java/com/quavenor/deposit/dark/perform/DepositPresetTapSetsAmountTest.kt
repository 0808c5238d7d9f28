/*
 * Runs the deposit flow on the JVM under Robolectric and checks that the server's presets become
 * buttons and that a tap on one fills the amount. The flow goes from the trading room's deep link,
 * through the methods list, to the payment screen. Each server request is answered by name with
 * fixed JSON. Answers are handled by work posted to the main looper, so every wait idles that
 * looper in a loop with a wall-clock deadline. The finally block resets the feature store and both
 * requests, so later tests in the same process start from the same state.
 */
package com.quavenor.deposit.dark.perform

import android.widget.TextView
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The payment screen shows the amounts the server offers for the currency ("get-deposit-presets") as
 * preset buttons; a tap on one puts its amount into the amount field and the deposit's selection.
 */
@RunWith(RobolectricTestRunner::class)
class DepositPresetTapSetsAmountTest {

    @Test
    fun tapOnPresetSetsTheAmount() {
        // The store is loaded before any activity is built, so the room and the deposit both start
        // with "deposit" set to "enabled". The finally block clears this same store.
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        // Both request names are forgotten here and again in finally, so whatever another test
        // left for them cannot reach this run, and this run leaves nothing behind.
        ServerRequest.forget("get-cashbox")
        ServerRequest.forget("get-deposit-presets")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // checkNotNull fails the test at once if the room has no trade fragment. The posted
            // link is handled on the main looper, so the idle below is what lets the room start
            // the deposit activity.
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("card", "SEK"))
            ShadowLooper.idleMainLooper()
            // The Intent the room just started is passed to the new activity, so the deposit
            // receives the link's method and currency.
            val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
            val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
            // The currency mask "SEK %s" is what formats the preset labels checked below.
            answerRequest("get-cashbox", """{"currencies":[{"id":7,"name":"SEK","mask":"SEK %s","type":"fiat"}],"paymentMethods":[{"id":2,"name":"card","display_name":"Card"}],"ftd":false}""")
            var end = System.currentTimeMillis() + 5000
            // If the deadline passes with the list still empty, getChildAt(0) returns null and the
            // click throws, so the test fails here instead of hanging.
            while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            methods.methodsList.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
            // Three presets arrive in server order, and 250 is the one flagged isDefault.
            answerRequest("get-deposit-presets", """[{"amount":100.0,"isDefault":false},{"amount":250.0,"isDefault":true},{"amount":500.0,"isDefault":false}]""")

            val list = perform.binding.presetsList
            end = System.currentTimeMillis() + 8000
            while (list.childCount < 3 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            // Each amount is placed into the mask's %s as a whole number, so 100.0 becomes "SEK
            // 100". The labels must keep server order.
            assertEquals(listOf("SEK 100", "SEK 250", "SEK 500"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })

            // Child 1 is the 250 preset.
            list.getChildAt(1).performClick()
            ShadowLooper.idleMainLooper()
            // The field shows "250" with no decimals, while the selection holds 250.0 as a Double,
            // compared by boxed equality.
            assertEquals("250", perform.binding.depositAmountEdit.text.toString())
            assertEquals(250.0, perform.viewModel.selectionViewModel.limit.value)
        } finally {
            // Clears the features loaded at the start, whether or not the assertions passed.
            features.clear()
            ServerRequest.forget("get-cashbox")
            ServerRequest.forget("get-deposit-presets")
        }
    }
}
