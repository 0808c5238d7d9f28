/*
 * Opens the deposit's payment screen for a EUR card method and checks the promocode banner. The
 * banner must show the title and short description of the first promocode the server offers, and a
 * tap on it must fill the promocode field. The room is built first, its deep link starts the
 * deposit activity, and the cashbox answer fills the methods list. Picking the only method then
 * shows the payment screen, whose view is searched by id. Waits idle the main looper until a view
 * changes or a five-second deadline passes.
 */
package com.quavenor.deposit.dark.perform

import android.widget.EditText
import android.widget.TextView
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The deposit's payment screen shows the promocode banner over the promocode field: the first promocode the
 * server offers ("get-promo-codes"); a tap on it puts its code in the field.
 */
@RunWith(RobolectricTestRunner::class)
class DepositPromocodeBannerShowsOfferedCodeTest {

    @Test
    fun bannerShowsTheFirstOfferedPromocode() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        // Drops whatever is held for "get-cashbox" before the run, so the answer given below is
        // the one the methods list uses.
        ServerRequest.forget("get-cashbox")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Handling of the posted link runs on the main looper, so the following idle is what makes
        // the room start the deposit activity read below.
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("card", "EUR"))
        ShadowLooper.idleMainLooper()
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
        // Contains one currency and one method, so the methods list is expected to hold exactly
        // one row.
        answerRequest("get-cashbox", """{"currencies":[{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],"paymentMethods":[{"id":2,"name":"card","display_name":"Card"}],"ftd":false}""")
        var end = System.currentTimeMillis() + 5000
        while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        methods.methodsList.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        // The fragment's root view is kept, and the banner and input are looked up inside it by
        // id.
        val block = (flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment).requireView()

        // runCatching swallows any exception from answering "get-balances", so the test goes on
        // whether or not that answer could be given.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        // Of the two codes offered, only the first carries a title and a short description, and
        // the banner is expected to use that first one.
        answerRequest("get-promo-codes", """[{"id":60311,"code":"WELCOME50","kinds":[],"title":"Welcome bonus","shortDescription":"50% on your first deposit"},{"id":60312,"code":"B","kinds":[]}]""")
        val banner = block.findViewById<TextView>(R.id.promocodeBanner)
        end = System.currentTimeMillis() + 5000
        // The loop stops as soon as the banner has any text, or after five seconds.
        while (banner.text.isEmpty() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // The expected text is the title "Welcome bonus", a newline, then "50% on your first
        // deposit".
        assertEquals("Welcome bonus\n50% on your first deposit", banner.text.toString())
        banner.performClick()
        // No idle runs between the click and this check, so the code must be in the field as soon
        // as performClick returns.
        assertEquals("WELCOME50", block.findViewById<EditText>(R.id.promocodeInput).text.toString())
        // Runs only when both assertions pass, because it is not in a finally block.
        ServerRequest.forget("get-cashbox")
    }
}
