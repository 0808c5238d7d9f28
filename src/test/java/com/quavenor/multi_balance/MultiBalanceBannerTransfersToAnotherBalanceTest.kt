/*
 * Turns on multi-balance, fakes an authenticated socket, and opens the balances menu from the
 * room's balance button. It answers get-balances with two real balances and one of type 4, so the
 * menu's banner must name the other real balance's currency. Tapping the banner opens the transfer
 * flow, where the test types an amount and confirms twice, expecting a single transfer request
 * before answering it. The flow's route must end on its THANKS screen state. The auth token is
 * saved and put back, and the after-hook completes the hint popup.
 */
package com.quavenor.multi_balance

import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModelProvider
import app.compose.nav.ScreenState
import app.popup.PopupRepositoryImpl
import auth.AuthManager
import com.quavenor.activity.LanteRelActivity
import com.quavenor.balancemenu.ui.fragment.HorBalancesMenuFragment
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.multi_balance.common.ui.fragment.WelmeTiaFragment
import com.quavenor.multi_balance.transfer_money.WelmeTiaTransferMoneyViewModel
import com.quavenor.popups_api.WelmeTiaHintPopup
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.sentCount
import com.quavenor.service.tapComposedText
import com.quavenor.service.typeComposedText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * With multi-balance on, the balances menu's banner names the user's other real balance; a tap opens the
 * transfer to it (the first-commit WelmeTiaTransferMoneyScreen on the flow's main route), whose confirm
 * transfers the amount typed (transfer-between-balances) and shows the thanks (the flow's dialog destination).
 */
@RunWith(RobolectricTestRunner::class)
class MultiBalanceBannerTransfersToAnotherBalanceTest {

    /** Completes the multi-balance hint that the room shows for two real balances, so it leaves the shared popup queue. */
    @After
    fun completeTheHint() {
        // JUnit runs this after each test, passed or failed, so the completed hint does not stay
        // in the popup queue for the next test.
        PopupRepositoryImpl.instance.completePopup(WelmeTiaHintPopup.id, false).subscribe()
    }

    @Test
    fun bannerOpensTheTransferAndItsThanks() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("multi-balance", Feature("multi-balance", "enabled", null, null)) })
        val token = AuthManager.token
        // A fake authenticated message with token t-1 is handled as if it came from the socket,
        // before the room opens.
        WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).balanceButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(HorBalancesMenuFragment::class.java.name) as HorBalancesMenuFragment
        WebSocketHandler.close()
        WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
        // Balances 901 (USD) and 903 (EUR) are type 1 and 902 is type 4; the expected EUR banner
        // text points at 903.
        answerRequest("get-balances", """[{"id":901,"type":1,"amount":1250.75,"currency":"USD"},
            {"id":903,"type":1,"amount":300,"currency":"EUR"},{"id":902,"type":4,"amount":10000,"currency":"USD"}]""")
        ShadowLooper.idleMainLooper()

        val banner = menu.binding.balancesWelmeTia
        assertEquals(View.VISIBLE, banner.root.visibility)
        assertEquals("EUR", banner.balancesWelmeTiaText.text.toString())
        banner.root.performClick()
        val flow = waitFor { room.supportFragmentManager.fragments.filterIsInstance<WelmeTiaFragment>().singleOrNull() }
        // runCatching turns a failing ViewModelProvider lookup into null, so waitFor keeps trying
        // until the flow yields the transfer model.
        val transfer = waitFor { runCatching { ViewModelProvider(flow)[WelmeTiaTransferMoneyViewModel::class.java] }.getOrNull() }
        // Any failure from this answer is ignored, so the test goes on whether or not such a
        // request is waiting.
        runCatching { answerRequest("get-countries-list-by-company", """[{"id":7,"name":"Freedonia","phoneCodes":[999]}]""") }
        // Waits until the transfer model has its balance data before typing.
        waitFor { transfer.balanceData }
        typeComposedText(flow.requireView(), "100") // the amount field
        tapComposedText(flow.requireView(), RuntimeEnvironment.getApplication().getString(android.R.string.ok))
        // Waits until at least one transfer-between-balances request has been sent.
        waitFor { sentCount("transfer-between-balances").takeIf { it > 0 } }
        // A second confirm while the transfer is not answered sends no second one.
        tapComposedText(flow.requireView(), RuntimeEnvironment.getApplication().getString(android.R.string.ok))
        // A pause and a looper pass give any second request time to appear before the count.
        Thread.sleep(200); ShadowLooper.idleMainLooper()
        assertEquals(1, sentCount("transfer-between-balances"))
        answerRequest("transfer-between-balances", """{}""")

        // waitFor returns the first route value that is a ScreenState, and it must equal
        // ScreenState(THANKS).
        assertEquals(ScreenState(WelmeTiaFragment.THANKS), waitFor { flow.route.value.takeIf { it is ScreenState } })
        WebSocketHandler.close()
        // The fake authentication carried token t-1, so the token saved at the start is put back.
        AuthManager.token = token
    }

    /**
     * Polls for up to five seconds of wall-clock time, idling the main looper before each look. It
     * returns the first non-null value, or throws AssertionError("nothing came").
     */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came")
    }
}
