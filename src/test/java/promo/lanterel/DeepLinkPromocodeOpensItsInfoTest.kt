package promo.lanterel

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenPromoCentre
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.promo_centre.ui.info.PromoCentreInfoDialog
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** A promo-centre deep link naming a promocode looks the code up among the selected balance's promocodes and opens its info. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkPromocodeOpensItsInfoTest {

    @Test
    fun deepLinkOpensTheNamedPromocode() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply {
                put("promo-centre", Feature("promo-centre", "enabled", null, null))
                put("promo-codes", Feature("promo-codes", "enabled", null, null))
            }
        )
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenPromoCentre(7L))
        ShadowLooper.idleMainLooper()

        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        answerRequest("get-promo-codes", """[{"id":6,"code":"A","kinds":[]},{"id":7,"code":"B","kinds":[]}]""")
        ShadowLooper.idleMainLooper()

        val info = room.supportFragmentManager.fragments.filterIsInstance<PromoCentreInfoDialog>().single()
        assertEquals(7L, info.requireArguments().getLong("promocode"))
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}
