/*
 * Follows a deposit link from the trade room to the card payment screen using fake server answers,
 * then checks the cashback banner and the screens it opens. openCardPaymentWithCashback does the
 * shared setup. It switches on the features, clears kept answers, builds the deposit activity from
 * the room's started intent, and picks the card method. It then answers the cashback request with
 * NEED_DEPOSIT and polls until the banner is visible. Each test takes the returned pair of flow
 * and payment screen and clicks through the flow's child fragment manager.
 */
package app.cashback

import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.R
import com.quavenor.cashback.ui.deposit.faq.CashbackDepositFaqFragment
import com.quavenor.cashback.ui.deposit.welcome.CashbackDepositWelcomeFragment
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The payment screen's cashback banner reads the repository that CashbackRepositoryFactory builds: a cashback waiting for a deposit shows it. */
@RunWith(RobolectricTestRunner::class)
class DepositPerformShowsCashbackBannerTest {

    @Test
    fun needDepositCashbackShowsTheBanner() {
        // Only the payment screen is needed here, and the banner state is read from its view model
        // rather than from the view.
        val perform = openCardPaymentWithCashback().second
        assertEquals(true, perform.viewModel.cashbackBanner.value?.isVisible)
    }

    /** A tap on the banner opens the cashback welcome page in the deposit flow. */
    @Test
    fun bannerTapOpensCashbackWelcome() {
        val (flow, perform) = openCardPaymentWithCashback()
        // The banner takes its stub's place, the first of the form.
        perform.binding.root.getChildAt(0).performClick()
        // The welcome page is added by a fragment commit that runs on the main looper, so the
        // looper is idled before the lookup.
        ShadowLooper.idleMainLooper()
        assertTrue(flow.childFragmentManager.findFragmentByTag(CashbackDepositWelcomeFragment.TAG) is CashbackDepositWelcomeFragment)
    }

    /** The welcome page's FAQ button opens the cashback questions in the deposit flow. */
    @Test
    fun welcomeFaqButtonOpensCashbackFaq() {
        val (flow, perform) = openCardPaymentWithCashback()
        perform.binding.root.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val welcome = flow.childFragmentManager.findFragmentByTag(CashbackDepositWelcomeFragment.TAG) as CashbackDepositWelcomeFragment
        welcome.requireView().findViewById<View>(R.id.cashbackWelcomeFaqButton).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(flow.childFragmentManager.findFragmentByTag(CashbackDepositFaqFragment.TAG) is CashbackDepositFaqFragment)
    }

    /** The cashback questions open on the flow's back stack over the welcome page (first-commit FragmentActions kind 1). */
    @Test
    fun cashbackFaqOpensOverTheWelcomePage() {
        val (flow, perform) = openCardPaymentWithCashback()
        perform.binding.root.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val welcome = flow.childFragmentManager.findFragmentByTag(CashbackDepositWelcomeFragment.TAG) as CashbackDepositWelcomeFragment
        welcome.requireView().findViewById<View>(R.id.cashbackWelcomeFaqButton).performClick()
        ShadowLooper.idleMainLooper()
        val screens = flow.childFragmentManager
        // The FAQ is the last back-stack entry and the welcome page is the one before it, so
        // popping the questions returns to the welcome page.
        assertEquals(CashbackDepositFaqFragment.TAG, screens.getBackStackEntryAt(screens.backStackEntryCount - 1).name)
        assertEquals(CashbackDepositWelcomeFragment.TAG, screens.getBackStackEntryAt(screens.backStackEntryCount - 2).name)
    }
}

/** The deposit flow of a room's deposit link, on the card method's payment screen, with a cashback waiting for a deposit. */
internal fun openCardPaymentWithCashback(): Pair<DepositNavigatorFragment, DepositPerformDarkFragment> {
    (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(SnapshotStateMap<String, Feature>().apply {
        // These three features are switched on in the app's feature store before the room is
        // built, so the screens created afterwards see them enabled.
        listOf("deposit", "cashback", "cashback-cashbox").forEach { put(it, Feature(it, "enabled", null, null)) }
    })
    // Answers kept from earlier tests are dropped, so the flow receives the answers given below.
    ServerRequest.forget("get-cashbox")
    ServerRequest.forget("get-cashback")
    val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
    checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("card", "EUR"))
    ShadowLooper.idleMainLooper()
    // The room's deposit link starts ProDepositActivity by intent, and that recorded intent is
    // replayed here to build the activity.
    val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
    val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
    val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
    // One EUR currency and one card method leave the methods list with a single row, the one
    // clicked below.
    answerRequest("get-cashbox", """{"currencies":[{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],"paymentMethods":[{"id":2,"name":"card","display_name":"Card"}],"ftd":false}""")
    var end = System.currentTimeMillis() + 5000
    // Polls for up to 5 seconds, idling the looper, until the answer fills the list. On timeout
    // getChildAt(0) is null and the click fails.
    while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
    methods.methodsList.getChildAt(0).performClick()
    ShadowLooper.idleMainLooper()
    val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
    // NEED_DEPOSIT is the status under which the banner is expected to show.
    answerRequest("get-cashback", """{"id":7,"status":"NEED_DEPOSIT"}""")
    end = System.currentTimeMillis() + 5000
    while (perform.viewModel.cashbackBanner.value?.isVisible != true && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
    // The answers are forgotten again so the next caller starts without them.
    ServerRequest.forget("get-cashbox")
    ServerRequest.forget("get-cashback")
    return flow to perform
}
