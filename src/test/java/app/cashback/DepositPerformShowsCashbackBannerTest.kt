package app.cashback

import androidx.compose.runtime.snapshots.SnapshotStateMap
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
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(SnapshotStateMap<String, Feature>().apply {
            listOf("deposit", "cashback", "cashback-cashbox").forEach { put(it, Feature(it, "enabled", null, null)) }
        })
        ServerRequest.forget("get-cashbox")
        ServerRequest.forget("get-cashback")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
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
        answerRequest("get-cashback", """{"id":7,"status":"NEED_DEPOSIT"}""")
        end = System.currentTimeMillis() + 5000
        while (perform.viewModel.cashbackBanner.value?.isVisible != true && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertEquals(true, perform.viewModel.cashbackBanner.value?.isVisible)
        ServerRequest.forget("get-cashbox")
        ServerRequest.forget("get-cashback")
    }
}
