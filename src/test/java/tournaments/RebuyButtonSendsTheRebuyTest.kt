/*
 * Selects a USD balance that holds 10 and opens tournament 71 by deep link. It answers the details
 * as running, registered and rebuy-enabled, with a rebuy price of 1. It then taps Rebuy and
 * answers the rebuy-tournament request. The balance selected before the test is restored at the
 * end, if there was one.
 */
package tournaments

import androidx.lifecycle.ViewModelProvider
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.deeplink.data.OpenTournaments
import com.quavenor.service.answerRequest
import com.quavenor.service.tapComposedText
import com.quavenor.tournaments.impl.details.TournamentDetailsFragment
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/** The rebuy button of a running tournament the user plays in, with the price on the selected balance, sends the rebuy. */
@RunWith(RobolectricTestRunner::class)
class RebuyButtonSendsTheRebuyTest {

    @Test
    fun rebuyWithTheMoneySendsTheRebuy() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val before = BalanceMediatorImpl.instance.getBalanceData()
        // An amount of 10 covers the rebuy price of 1 given below.
        BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(62L, 1, BigDecimal.TEN, "USD"), Currency(name = "USD")))
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenTournaments(71L))
        ShadowLooper.idleMainLooper()
        val details = room.supportFragmentManager.fragments.filterIsInstance<TournamentDetailsFragment>().single()
        val model = ViewModelProvider(details).get(TournamentDetailsRootViewModel::class.java)

        // The answer sets the status to in_progress, marks the user as registered, enables rebuy
        // and prices it at 1 in the balance's currency.
        answerRequest("get-tournament", """{"id":71,"status":"in_progress","is_registered":true,"is_rebuy_enabled":true,"rebuy_price":1,"currency":"USD"}""")
        val end = System.currentTimeMillis() + 5000
        // Polls without sleeping, for up to five seconds, until the button is visible.
        while (!model.button.value.isVisible && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        tapComposedText(details.requireView(), "Rebuy")

        answerRequest("rebuy-tournament", "{}")
        // Dismisses whichever popup is current, so it is not left for later tests.
        app.popup.PopupRepositoryImpl.instance.dismissCurrentDialog()
        // The selected balance is the app's: the next tests get the one they had.
        before?.let { BalanceMediatorImpl.instance.select(MarginalBalanceData(it.balance, it.currency)) }
    }
}
