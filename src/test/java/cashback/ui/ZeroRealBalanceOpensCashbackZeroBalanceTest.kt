package cashback.ui

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import auth.AuthManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.cashback.ui.indicator.CashbackIndicatorViewModel.TooltipPrefs
import com.quavenor.cashback.ui.zero_balance.CashbackZeroBalanceDialog
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.popups_api.CashbackZeroBalancePopup
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** With cashback being earned, a real balance at zero opens, over the trade room, the cashback zero-balance dialog with the cashback's expiration time. */
@RunWith(RobolectricTestRunner::class)
class ZeroRealBalanceOpensCashbackZeroBalanceTest {

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun change(balance: Balance, amount: String, step: Long) = WebSocketHandler.handleText(
        """{"name":"balance-changed","msg":{"balance":{"id":${balance.id},"type":${balance.type},"amount":$amount,"currency":"${balance.currency}"},"type":${balance.type},"index":${balance.index + step}}}""", false)

    @Test
    fun zeroRealBalanceOpensTheDialog() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("cashback", Feature("cashback", "enabled", null, null)) })
        val names = listOf("get-cashback", "get-cashback-conditions")
        names.forEach { ServerRequest.forget(it); dropRequests(it) }
        var balance: Balance? = null
        // The indicator's tooltip, which earlier rooms' indicators ask for on each change, counts as seen meanwhile.
        val tooltip = RuntimeEnvironment.getApplication().getSharedPreferences(TooltipPrefs.NAME, Context.MODE_PRIVATE)
        val seen = tooltip.getBoolean(TooltipPrefs.KEY, false)
        tooltip.edit().putBoolean(TooltipPrefs.KEY, true).commit()
        // The balances are kept app-wide (maybe another test's, a practice one selected): the socket drops and comes
        // back, so that the app asks for them again and gets this test's real one. The socket is signed in first: the
        // balances' stream, left open by an earlier test's room while no socket was signed in, takes its first sign-in
        // for the first connection, not for one that comes back, and would not ask again.
        val token = AuthManager.token
        WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
        WebSocketHandler.close()
        WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""")
            answerRequest("get-cashback", """{"id":7,"status":"IN_PROGRESS","amount":25,"expirationTime":1900000000000}""")
            answerRequest("get-cashback-conditions", """{"minAmount":10,"maxAmount":500,"keepPct":10,"safeCashbackPct":50,"keepAmount":0,"minDigits":2}""")
            ShadowLooper.idleMainLooper()
            // The user's real balance falls to zero.
            balance = BalanceMediatorImpl.instance.observeBalance().blockingFirst().balance
            change(balance, "0", 1)

            val end = System.currentTimeMillis() + 5_000L
            while (all(room.supportFragmentManager).none { it is CashbackZeroBalanceDialog } && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(); Thread.sleep(20)
            }
            val dialog = all(room.supportFragmentManager).filterIsInstance<CashbackZeroBalanceDialog>().single()
            assertEquals(1900000000000L, dialog.requireArguments().getParcelable<CashbackZeroBalancePopup>("popup")!!.expirationTime)
        } finally {
            balance?.let { change(it, it.amount!!.toPlainString(), 2) }
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            names.forEach { ServerRequest.forget(it) }
            features.load(SnapshotStateMap<String, Feature>())
            tooltip.edit().putBoolean(TooltipPrefs.KEY, seen).commit()
            AuthManager.token = token
        }
    }
}
