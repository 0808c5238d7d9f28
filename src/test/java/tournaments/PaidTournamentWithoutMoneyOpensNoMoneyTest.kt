/*
 * Selects a USD balance that holds 1 and opens tournament 46 by deep link. It answers the
 * tournament's details with a 500 USD entrance fee, taps Register, and then expects exactly one
 * no-money dialog. Both waits share one five-second deadline. The balance selected before the test
 * is put back at the end, if there was one.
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
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneyDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/** Register on a paid tournament whose fee the selected balance can't pay queues the no-money popup instead of registering. */
@RunWith(RobolectricTestRunner::class)
class PaidTournamentWithoutMoneyOpensNoMoneyTest {

    @Test
    fun registerWithoutTheFeeOpensNoMoney() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val before = BalanceMediatorImpl.instance.getBalanceData()
        // An amount of 1 against the fee of 500 below is what makes the balance too small.
        BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(61L, 1, BigDecimal.ONE, "USD"), Currency(name = "USD")))
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenTournaments(46L))
        ShadowLooper.idleMainLooper()
        // single() fails unless the deep link opened exactly one details fragment.
        val details = room.supportFragmentManager.fragments.filterIsInstance<TournamentDetailsFragment>().single()
        val model = ViewModelProvider(details).get(TournamentDetailsRootViewModel::class.java)

        answerRequest("get-tournament", """{"id":46,"status":"registration","entrance_fee":500,"currency":"USD"}""")
        val end = System.currentTimeMillis() + 5000
        // Polls without sleeping until the view model's button is visible, so the tap below finds
        // it.
        while (!model.button.value.isVisible && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        tapComposedText(details.requireView(), "Register")
        // Popups show one at a time: the no-money popup follows once the details are closed.
        app.popup.PopupRepositoryImpl.instance.dismissCurrentDialog()
        // This reuses the same end, so the wait only gets whatever the first loop left of the five
        // seconds.
        while (room.supportFragmentManager.fragments.none { it is TournamentsNoMoneyDialog } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
        }

        // Counting the dialogs also fails the test if the dialog was added twice.
        assertEquals(1, room.supportFragmentManager.fragments.count { it is TournamentsNoMoneyDialog })
        app.popup.PopupRepositoryImpl.instance.dismissCurrentDialog()
        // The selected balance is the app's: the next tests get the one they had.
        before?.let { BalanceMediatorImpl.instance.select(MarginalBalanceData(it.balance, it.currency)) }
    }
}
