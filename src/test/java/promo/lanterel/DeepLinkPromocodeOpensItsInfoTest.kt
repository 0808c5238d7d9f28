/*
 * Checks a promo-centre deep link that names promocode 60312. The test enables the promo-centre
 * and promo-codes features and posts the link to the trade fragment's deep-link manager. It then
 * answers the balances and promocodes requests. Finally it checks that exactly one info dialog
 * opened, that it got the code's id as an argument, and that it shows that code's title and
 * description.
 */
package promo.lanterel

import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.popup.PopupRepositoryImpl
import com.quavenor.R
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

/** A promo-centre deep link naming a promocode looks the code up among the selected balance's promocodes and opens its info, which shows the code's title and description. */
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
        // The link is posted before any answer is given, so the lookup waits on the balances and
        // promocodes requests that follow.
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenPromoCentre(60312L))
        ShadowLooper.idleMainLooper()

        // runCatching covers the case where the app-wide balances were already answered by an
        // earlier test.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        // Only the second code has id 60312, a title and a description. The first code has
        // neither, so the texts checked below can only come from the named code.
        answerRequest("get-promo-codes", """[{"id":60311,"code":"A","kinds":[]},{"id":60312,"code":"B","kinds":[],"title":"Double payout","description":"Twice the payout on your next deal"}]""")
        ShadowLooper.idleMainLooper()

        // single() throws if no info dialog or more than one is showing.
        val info = room.supportFragmentManager.fragments.filterIsInstance<PromoCentreInfoDialog>().single()
        assertEquals(60312L, info.requireArguments().getLong("promocode"))
        // A further idle lets the dialog's pending main-thread work run before its texts are read.
        ShadowLooper.idleMainLooper()
        assertEquals("Double payout", info.requireView().findViewById<TextView>(R.id.promoInfoTitle).text.toString())
        assertEquals("Twice the payout on your next deal", info.requireView().findViewById<TextView>(R.id.promoInfoDescription).text.toString())
        // Dismisses the dialog so it does not stay shown for later tests.
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}
