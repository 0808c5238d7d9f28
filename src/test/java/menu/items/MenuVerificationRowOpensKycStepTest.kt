/*
 * Checks that, with the "kyc-change-order-steps" feature on and an account signed in, the menu
 * opened from the trade screen shows a row tagged "verify-notification" once the customer-steps
 * request is answered, and that a click on the row's label adds the KYC navigator fragment. The
 * test method sets the shared feature store and account, then hands the screen work to
 * openNextStep.
 */
package menu.items

import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The menu shows the signed-in user's next identity-check step (server's steps) as its verification row; a tap on it opens that step. */
@RunWith(RobolectricTestRunner::class)
class MenuVerificationRowOpensKycStepTest {

    @Test
    fun verificationRowOpensTheNextStep() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("kyc-change-order-steps", Feature("kyc-change-order-steps", "enabled", null, null)) }
        )
        CoreApp.setAccount(IQAccount(userId = 7001L))
        try {
            openNextStep()
        } finally {
            // Runs even when openNextStep fails, so the account set on CoreApp does not stay
            // signed in as user 7001 for later tests.
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }

    private fun openNextStep() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
        answerRequest("get-customer-steps", """[{"step_type":"KYC_QUESTIONNAIRE","step_state":"NOT_STARTED"}]""")

        var row: View? = null
        // Polls up to 100 times with 20 ms sleeps (about two seconds), idling the main looper each
        // time; if the row never appears, checkNotNull below fails the test.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            row = menu.requireView().findViewWithTag("verify-notification")
            if (row != null) break
            Thread.sleep(20)
        }
        // The click goes to the row's itemLabel child, not to the row itself; the `!!` fails the
        // test if the row has no such view.
        checkNotNull(row).findViewById<View>(R.id.itemLabel)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertNotNull(room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG))
    }
}
